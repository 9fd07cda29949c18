package app.handler

import coroutines.Delay
import coroutines.MainDispatcher

/**
 * Combines the main-thread dispatcher base with delay support; subclasses supply both contracts.
 */
abstract class HandlerDispatcher : MainDispatcher(), Delay {
}
