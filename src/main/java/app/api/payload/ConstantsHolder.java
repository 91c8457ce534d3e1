/*
 * A final class with no fields or methods; it holds nothing.
 */
package app.api.payload;

public final class ConstantsHolder {
}
