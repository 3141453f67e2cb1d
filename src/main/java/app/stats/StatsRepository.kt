package app.stats

import result.Result

/** Counts the signed-in user's visit (stats.trackVisitor). */
interface StatsRepository {
    suspend fun trackVisit(): Result<Int>
}
