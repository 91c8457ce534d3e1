/*
 * Declares an empty package-private class with no fields or methods.
 */
package auth;

final class ProviderUtils {}
