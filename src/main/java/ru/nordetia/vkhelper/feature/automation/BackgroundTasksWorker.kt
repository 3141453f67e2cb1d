/*
 * Runs as a WorkManager coroutine worker that processes pending tasks on the IO dispatcher and
 * reports success once processing returns. log sends a message to the logger and records any
 * logging failure with the crash reporter.
 */
package ru.nordetia.vkhelper.feature.automation

import analytics.Analytics
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import crashreporting.CrashReporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger
import premium.PremiumChecker
import taskprocessing.TaskProcessor

class BackgroundTasksWorker(
    appContext: Context,
    workerParameters: WorkerParameters,
    private val taskProcessor: TaskProcessor,
    private val crashlytics: CrashReporter,
    private val analytics: Analytics,
    private val premiumChecker: PremiumChecker,
    private val logger: Logger,
) : CoroutineWorker(appContext, workerParameters) {

    // Writes a message to the log; a failure to write it is reported as a crash.
    suspend fun log(message: CharSequence) {
        // The logger returns a Result instead of throwing, so a failed write is only recorded and
        // never reaches the caller.
        val result = logger.log(message)
        result.exceptionOrNull()?.let { crashlytics.recordException(it) }
    }

    override suspend fun doWork(): Result {
        return withContext(Dispatchers.IO) {
            // Exceptions from processing are not caught here and propagate out of doWork, so
            // Result.success is never reached.
            taskProcessor.processPendingTasks()
            Result.success()
        }
    }
}
