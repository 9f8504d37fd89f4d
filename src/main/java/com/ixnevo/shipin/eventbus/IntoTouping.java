/*
 * Fieldless class, so an instance carries nothing beyond its type.
 */
package com.ixnevo.shipin.eventbus;

public class IntoTouping {
}
