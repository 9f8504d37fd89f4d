// Stand-in for the ObjectBox library (no native engine here): the in-memory store has no transactions,
// this only marks the write a cursor belongs to.
package io.objectbox;

public class Transaction {
    Transaction() {
    }
}
