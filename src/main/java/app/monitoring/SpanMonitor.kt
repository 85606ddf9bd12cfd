package app.monitoring

import app.timing.Timestamp
import logging.LoggerHolder
import tracing.export.SpanExporter
import util.TagUtils
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * The app's monitor (app.monitor.GlobalMonitor): each layout pass it is told of is a span, "layout" at
 * the pass's time, which it logs and hands to [exporter]. The spans go in batches, one a line, off the
 * main thread: a batch leaves a second after its first span.
 */
internal class SpanMonitor(private val exporter: SpanExporter) : AdvancedMonitor {

    private val pending = mutableListOf<String>()

    private val executor = Executors.newSingleThreadScheduledExecutor { task ->
        Thread(task, TagUtils.tagOf(this)).apply { isDaemon = true }
    }

    override fun onLayoutChanged(time: Timestamp) {
        LoggerHolder.logDebug(TagUtils.tagOf(this), "layout at ${time.epochMillis}")
        synchronized(pending) {
            pending += """{"name":"layout","timestamp":${time.epochMillis}}"""
            if (pending.size == 1) executor.schedule(::upload, 1, TimeUnit.SECONDS)
        }
    }

    private fun upload() {
        val spans = synchronized(pending) { pending.toList().also { pending.clear() } }
        exporter.upload(spans.joinToString("\n").toByteArray())
    }
}
