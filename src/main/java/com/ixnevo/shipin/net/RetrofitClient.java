/*
 * Declares a class with no fields or methods.
 */
package com.ixnevo.shipin.net;

public class RetrofitClient {
}
