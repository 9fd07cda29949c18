/*
 * Declares an empty final class that has no fields or methods.
 */
package app.measurement;

final class EmptyPlaceholder {}
