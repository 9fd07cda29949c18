/*
 * Offers a history load between optional cycle bounds, ignored unless an implementer overrides it.
 */
package app.robot

import app.history.HistoryCallback

interface HistoryListener {

        fun loadHistoryFromCycleCount(
                startCycle: Int?, endCycle: Int?, motorUnitSerial: String = "", callback: HistoryCallback?
        ) {
                // do nothing
        }

}
