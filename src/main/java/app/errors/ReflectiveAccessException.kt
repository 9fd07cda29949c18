/*
 * Checked exception that carries an IllegalAccessException as its cause.
 */
package app.errors

class ReflectiveAccessException(cause: IllegalAccessException) : Exception(cause)
