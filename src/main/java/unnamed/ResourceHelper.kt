/*
 * Implements many small callback interfaces in one class, and the kind field records which role an
 * instance was built for. Kind 28 changes what toString returns. Most overrides delegate directly
 * to the platform, for example creating or recycling Bitmaps, wrapping bytes in a
 * ByteArrayInputStream, or building the SQLite open helper from a config, and several are empty.
 * The two parts with real logic are a Room post-migration update on WorkSpec and lockWithRetry,
 * which retries an exclusive file lock with doubling delays.
 */
package unnamed

import android.graphics.Bitmap
import android.text.TextUtils
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import androidx.room.migration.AutoMigrationSpec
import androidx.sqlite.db.SupportSQLiteDatabase
import com.dravodex.imgconverter.R
import kotlinx.coroutines.delay
import java.io.ByteArrayInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.channels.FileLock

class ResourceHelper : AutoMigrationSpec, BitmapHost, BitmapProvider, StateFactory, ByteRangeCopier,
    StreamConverter, ValueFactory, ListResetter, SummarySource, DbOpenHelperFactory,
    ScrollFeedbackListener, BitmapRecycler, MemoryTrimListener, ResetListener {

    // Selects which variant this instance stands for (see toString)
    @JvmField
    val kind: Int

    constructor() {
        kind = 24
        EmptyConfig()
        DefaultOptions.DEFAULT
    }

    constructor(kind: Int) {
        this.kind = kind
    }

    constructor(owner: FactoryOwner, params: FactoryParams) {
        kind = 19
    }

    companion object {
        @JvmField
        var instance: ResourceHelper? = null
    }

    override fun onTrimMemory(level: Int) { }

    override fun getStreamClass(): Class<*> {
        return InputStream::class.java
    }

    override fun recycleBitmap(bitmap: Bitmap) {
        bitmap.recycle()
    }

    override fun createEmptyBitmap(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    override fun onEntryRemoved(host: BitmapHost, bitmap: Bitmap) {

    }

    override fun create(config: DbOpenConfig): DbOpenHelper {
        return PlatformDbOpenHelper(config.context, config.name, config.callback, config.useNoBackupDirectory, config.allowDataLossOnRecovery);
    }

    override fun onClear() {
    }

    /**
     * Copies length bytes starting at offset into a new array, so offset 2 and length 3 on
     * [a,b,c,d,e] give [c,d,e]. An out-of-range offset or length throws.
     */
    override fun copyRange(bytes: ByteArray, offset: Int, length: Int): ByteArray? {
        val copy = ByteArray(length)
        System.arraycopy(bytes, offset, copy, 0, length)
        return copy
    }

    /**
     * list must be a non-null MutableList or the cast throws. The list is emptied in place.
     */
    override fun clearList(list: Any?) {
        (list as MutableList<*>).clear()
    }

    override fun newValue(): Any? {
        return PoolEntry()
    }

    override fun toStream(bytes: ByteArray?): Any? {
        return ByteArrayInputStream(bytes)
    }

    override fun createBitmap(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config);
    }

    override fun onReset() {
    }

    override fun onScrollLimit(first: Int, second: Int, third: Int, flag: Boolean) {

    }

    override fun onScrollProgress(first: Int, second: Int, third: Int, amount: Int) {
    }

    /**
     * preference must be an EditTextPreference or the cast throws ClassCastException.
     */
    override fun getSummary(preference: Preference): CharSequence? {
        val etPref = preference as EditTextPreference
        // An empty or missing value returns the not_set text; otherwise the stored text is shown.
        if (TextUtils.isEmpty(etPref.text)) {
            return etPref.context.getString(R.string.not_set)
        }
        return etPref.text
    }

    /**
     * Returns a new CountedState starting at 1 on every call, whatever the key.
     */
    override fun createState(key: StateKey): StateHolder {
        return CountedState(1)
    }

    /**
     * After the migration, rows whose last_enqueue_time is 0 are set to -1, and all other rows
     * keep their value.
     */
    override fun onPostMigrate(db: SupportSQLiteDatabase) {
        db.execSQL("UPDATE WorkSpec SET `last_enqueue_time` = -1 WHERE `last_enqueue_time` = 0")
    }

    // Retries while the lock reports a deadlock, doubling the wait each time, then makes a last attempt
    @Throws(IOException::class)
    suspend fun lockWithRetry(stream: FileOutputStream): FileLock {
        // The delays are 10, 20, 40 and so on up to 40960 ms. After that, i becomes 81920 and
        // exceeds 60000, so there are at most 13 deadlock retries, about 82 seconds of waiting in
        // total, before the final attempt.
        var i = 10L
        while (i <= 60000) {
            try {
                // Requests an exclusive lock on the whole file (position 0, size Long.MAX_VALUE,
                // shared false) and blocks until it is granted.
                return stream.channel.lock(0, Long.MAX_VALUE, false)
            } catch (e: IOException) {
                val message = e.message
                // Only an IOException whose message contains the deadlock text, matched
                // case-sensitively, is retried. Any other IOException is rethrown at once.
                if (message != null && message.contains("Resource deadlock would occur", false)) {
                    delay(i)
                    i *= 2
                } else {
                    throw e
                }
            }
        }
        // This final attempt is not caught, so a deadlock here reaches the caller as an
        // IOException.
        return stream.channel.lock(0, Long.MAX_VALUE, false)
    }

    override fun toString(): String {
        return when (kind) {
            // The result is CreationExtras.Key@, then the hash code in hex, then the qualified
            // name of CreationExtraValue in angle brackets.
            28 -> "CreationExtras.Key@" + hashCode().toString(16) + "<" + CreationExtraValue::class.qualifiedName + ">"
            else -> super.toString()
        }
    }
}
