/*
 * Bundles several unrelated roles in one stateless class: a store serializer converting
 * PreferenceMap to and from PreferenceMapProto, lookups of generated and schema proto message
 * info, a factory turning an Executor into a dispatcher, menu callbacks, two resumable suspend
 * helpers, and WebView script injection. `writeTo` converts each map entry by its runtime type
 * into a value proto, builds the map proto, and writes it through a size-capped buffer. `readFrom`
 * parses the proto, converts each value case back to a Kotlin value, and returns a copy wrapped in
 * a new PreferenceMap. The suspend helpers hand-manage their own frames and turn failures into
 * fixed fallback results.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.webkit.WebView
import java.io.FileInputStream
import java.io.IOException
import java.util.Arrays
import java.util.LinkedHashMap
import java.util.concurrent.Executor
import org.json.JSONObject

/** Serializer for the [PreferenceMap] object. */
class PreferencesSerializer :
  StoreSerializer,
  InstanceFactory,
  MenuCallback,
  SchemaInfoFactory,
  GeneratedInfoFactory,
  ValueSupplier {

  /**
   * readFrom also builds the map it returns with `true`, while the map it fills during parsing is
   * built with `false`.
   */
  override fun defaultValue(): Any {
    return PreferenceMap(true)
  }

  override fun onMenuClosed(menu: FormatMenu, allMenusClosing: Boolean) {}

  /**
   * The info comes from calling dynamicMethod(3) on the class's default instance; any exception is
   * logged and gives null. A class that is not a GeneratedProto goes to illegalArgument, and null
   * is returned if that call returns.
   */
  override fun getGeneratedMessageInfo(c: Class<*>): GeneratedProtoInfo? {
    if (GeneratedProto::class.java.isAssignableFrom(c)) {
      return try {
        GeneratedProto.defaultInstanceOf(c.asSubclass(GeneratedProto::class.java)).dynamicMethod(3) as GeneratedProtoInfo
      } catch (e: Exception) {
        AppLog.fail("Unable to get message info for ${c.getName()}", e)
        null
      }
    }
    ErrorHelper.illegalArgument("Unsupported message type: ${c.getName()}")
    return null
  }

  /**
   * Uses the same guard as getGeneratedMessageInfo, so a true result means the lookup will at
   * least be attempted.
   */
  override fun hasGeneratedInfo(c: Class<*>): Boolean {
    return GeneratedProto::class.java.isAssignableFrom(c)
  }

  /**
   * Mirrors getGeneratedMessageInfo for SchemaProto classes, with the same log-and-null failure
   * path.
   */
  override fun getSchemaMessageInfo(c: Class<*>): SchemaProtoInfo? {
    if (SchemaProto::class.java.isAssignableFrom(c)) {
      return try {
        SchemaProto.defaultInstanceOf(c.asSubclass(SchemaProto::class.java)).dynamicMethod(
          3
        ) as SchemaProtoInfo
      } catch (e: Exception) {
        AppLog.fail("Unable to get message info for ${c.getName()}", e)
        null
      }
    }
    ErrorHelper.illegalArgument("Unsupported message type: ${c.getName()}")
    return null
  }

  override fun hasSchemaInfo(c: Class<*>): Boolean {
    return SchemaProto::class.java.isAssignableFrom(c)
  }

  @Throws(IOException::class)
  override fun writeTo(value: Any, output: StoreOutputStream) {
    val map = (value as PreferenceMap).asMap()
    val mapBuilder = PreferenceMapProto.newBuilder()

    for (entry in map.entries) {
      val key = entry.key as PreferenceKey
      val item = entry.value
      val name = key.name
      val valueProto: PreferenceValueProto
      // Types are tested in the order Boolean, Float, Double, Int, Long, String, Set, ByteArray,
      // and the first match wins. Boxed Int and Long are distinct types, so a Short or Byte value
      // reaches the unsupported branch.
      if (item is Boolean) {
        val valueBuilder = PreferenceValueProto.newBuilder()
        val booleanValue: Boolean = item
        // Each builder mutation calls copyOnWrite first, so the builder's instance is writable
        // before the setter runs.
        valueBuilder.copyOnWrite()
        (valueBuilder.instance as PreferenceValueProto).setBoolean(booleanValue)
        valueProto = valueBuilder.build() as PreferenceValueProto
      } else if (item is Float) {
        val valueBuilder = PreferenceValueProto.newBuilder()
        val floatValue = (item as Number).toFloat()
        valueBuilder.copyOnWrite()
        (valueBuilder.instance as PreferenceValueProto).setFloat(floatValue)
        valueProto = valueBuilder.build() as PreferenceValueProto
      } else if (item is Double) {
        val valueBuilder = PreferenceValueProto.newBuilder()
        val doubleValue = (item as Number).toDouble()
        valueBuilder.copyOnWrite()
        (valueBuilder.instance as PreferenceValueProto).setDouble(doubleValue)
        valueProto = valueBuilder.build() as PreferenceValueProto
      } else if (item is Int) {
        val valueBuilder = PreferenceValueProto.newBuilder()
        val intValue = (item as Number).toInt()
        valueBuilder.copyOnWrite()
        (valueBuilder.instance as PreferenceValueProto).setInteger(intValue)
        valueProto = valueBuilder.build() as PreferenceValueProto
      } else if (item is Long) {
        val valueBuilder = PreferenceValueProto.newBuilder()
        val longValue = (item as Number).toLong()
        valueBuilder.copyOnWrite()
        (valueBuilder.instance as PreferenceValueProto).setLong(longValue)
        valueProto = valueBuilder.build() as PreferenceValueProto
      } else if (item is String) {
        val valueBuilder = PreferenceValueProto.newBuilder()
        val text: String = item
        valueBuilder.copyOnWrite()
        (valueBuilder.instance as PreferenceValueProto).setString(text)
        valueProto = valueBuilder.build() as PreferenceValueProto
      } else if (item is Set<*>) {
        val valueBuilder = PreferenceValueProto.newBuilder()
        val setBuilder = StringSetProto.newBuilder()
        val set: Set<*> = item
        setBuilder.copyOnWrite()
        (setBuilder.instance as StringSetProto).addAllStrings(set)
        valueBuilder.copyOnWrite()
        (valueBuilder.instance as PreferenceValueProto).setStringSet(setBuilder.build() as StringSetProto)
        valueProto = valueBuilder.build() as PreferenceValueProto
      } else {
        // A null value fails on `!!`; any other type reaches illegalState, and `return` abandons
        // the whole write with nothing sent to output.
        if (item !is ByteArray) {
          ErrorHelper.illegalState("PreferencesSerializer does not support type: ${item!!.javaClass.name}")
          return
        }
        val valueBuilder = PreferenceValueProto.newBuilder()
        val bytes: ByteArray = item
        val chunk = ByteChunk.copyFrom(bytes, 0, bytes.size)
        valueBuilder.copyOnWrite()
        (valueBuilder.instance as PreferenceValueProto).setBytes(chunk)
        valueProto = valueBuilder.build() as PreferenceValueProto
      }
      // Entries are keyed by name only, so two keys with the same name leave the later value in
      // the proto map.
      mapBuilder.copyOnWrite()
      (mapBuilder.instance as PreferenceMapProto).mutablePreferencesMap().put(name, valueProto)
    }

    val message: SerializableMessage = mapBuilder.build() as PreferenceMapProto
    val size = message.serializedSize(null)
    // The write buffer never grows beyond 4096 bytes.
    val bufferSize = if (size > 4096) 4096 else size
    val writer = ProtoOutputWriter(output, bufferSize)
    message.writeTo(writer)
    // Bytes still in the buffer are written out here; a position of 0 means nothing is pending.
    if (writer.position > 0) {
      writer.flushBuffer()
    }
  }

  override fun create(container: ComponentLookup): Any {
    // Looks up the Executor registered under ExecutorQualifier and wraps it as a coroutine
    // dispatcher.
    val executor = container.get(QualifiedKey(ExecutorQualifier::class.java, Executor::class.java))
    return ExecutorDispatchers.asDispatcher(executor as Executor)
  }

  override fun readFrom(stream: FileInputStream): Any? {
    val preferences: PreferenceMapProto =
      try {
        PreferenceMapProto.parseFrom(stream)
      } catch (exception: ProtoParseException) {
        // A malformed stream surfaces as StoreCorruptionException carrying the parse error; IO
        // errors are not converted.
        throw StoreCorruptionException("Unable to parse preferences proto.", exception)
      }

    val pairs = arrayOfNulls<PreferencePair>(0)
    val result = PreferenceMap(false)
    val pairsCopy = Arrays.copyOf(pairs, 0)
    result.checkNotFrozen()
    if (pairsCopy.size > 0) {
      val first = pairsCopy[0]
      throw NullPointerException()
    }

    val map = preferences.preferencesMap()
    for (entry in map.entries) {
      val name = entry.key as String
      val value = entry.value as PreferenceValueProto
      val valueCase = value.valueCase()

      // A value case of 0 is mapped to -1 and reported as corruption; any other case is translated
      // through the caseIndex table.
      when (if (valueCase == 0) -1 else ValueCaseMapping.caseIndex[EnumOrdinals.ordinalOf(valueCase)]) {
        -1 -> throw StoreCorruptionException("Value case is null.", null)
        1 -> result.put(PreferenceKey(name), value.booleanValue())
        2 -> result.put(PreferenceKey(name), value.floatValue())
        3 -> result.put(PreferenceKey(name), value.doubleValue())
        4 -> result.put(PreferenceKey(name), value.intValue())
        5 -> result.put(PreferenceKey(name), value.longValue())
        6 -> {
          val key = PreferenceKey(name)
          val text = value.stringValue()
          result.put(key, text)
        }
        7 -> {
          val key = PreferenceKey(name)
          val strings = value.stringSetValue().stringsList()
          result.put(key, CollectionHelpers.toSet(strings))
        }
        8 -> {
          val key = PreferenceKey(name)
          val chunk = value.bytesValue()
          val size = chunk.size()
          val bytes: ByteArray
          // Empty byte values share ByteArrays.EMPTY instead of allocating a new array.
          if (size == 0) {
            bytes = ByteArrays.EMPTY
          } else {
            bytes = ByteArray(size)
            chunk.copyInto(size, bytes)
          }
          result.put(key, bytes)
        }
        9 -> throw StoreCorruptionException("Value not set.", null)
        else -> {
          AppLog.noWhenBranchMatched()
          return null
        }
      }
    }

    val values = result.asMap()
    // The filled map is copied into a LinkedHashMap, which keeps the proto map's iteration order,
    // and is wrapped in a new PreferenceMap built with `true`.
    val copy = LinkedHashMap(values)
    return PreferenceMap(copy, true)
  }

  /** Maps the level 1..5 loaded from [source] to 1, 3, 5, 10 or 20; anything else or a failure gives 3. */
  fun mappedValue(source: ValueSource, completion: SuspendFrame): Any? {
    val frame: MappedValueFrame =
      if (completion is MappedValueFrame && (completion.label and Int.MIN_VALUE) != 0) {
        completion.label = completion.label - Int.MIN_VALUE
        completion
      } else {
        MappedValueFrame(this, completion)
      }
    var result = frame.result
    when (frame.label) {
      0 -> {
        ResultChecks.throwIfFailure(result)
        try {
          frame.label = 1
          // The query runs on DispatcherHolder.dispatcher; an exception thrown before suspension
          // returns 3.
          result = ContextSwitch.withContext(
            ContextCombiner.plus(EmptyContext.INSTANCE, DispatcherHolder.dispatcher),
            SourceQueryLambda(source, null, 3),
            frame
          )
        } catch (e: Exception) {
          return 3
        }
        if (result === SuspendMarker.COROUTINE_SUSPENDED) {
          return SuspendMarker.COROUTINE_SUSPENDED
        }
      }
      1 -> {
        try {
          // A failed result delivered on resume also collapses to 3.
          ResultChecks.throwIfFailure(result)
        } catch (e: Exception) {
          return 3
        }
      }
      else -> {
        ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
        return null
      }
    }
    try {
      return when ((result as Number).toInt()) {
        1 -> 1
        2 -> 3
        3 -> 5
        4 -> 10
        5 -> 20
        else -> 3
      }
    } catch (e: Exception) {
      return 3
    }
  }

  /** Suspends for [duration]; failures are ignored. */
  fun delayQuietly(duration: Long, completion: SuspendFrame): Any? {
    val frame: DelayFrame =
      if (completion is DelayFrame && (completion.label and Int.MIN_VALUE) != 0) {
        completion.label = completion.label - Int.MIN_VALUE
        completion
      } else {
        DelayFrame(this, completion)
      }
    val result = frame.result
    when (frame.label) {
      0 -> {
        ResultChecks.throwIfFailure(result)
        val outcome: Any?
        try {
          frame.label = 1
          outcome = Delays.delay(duration, frame)
        } catch (e: Exception) {
          return UnitValue.INSTANCE
        }
        if (outcome === SuspendMarker.COROUTINE_SUSPENDED) {
          return SuspendMarker.COROUTINE_SUSPENDED
        }
      }
      1 -> {
        try {
          ResultChecks.throwIfFailure(result)
        } catch (e: Exception) {
        }
      }
      else -> {
        ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
        return null
      }
    }
    return UnitValue.INSTANCE
  }

  /** Calls [method] on the page's omidBridge, if present, on the view's thread. */
  fun callOmidBridge(view: WebView?, method: String, vararg args: Any?) {
    if (view != null) {
      val builder = StringBuilder(128)
      builder.append("if(window.omidBridge!==undefined){omidBridge.")
      builder.append(method)
      builder.append("(")
      for (arg in args) {
        if (arg == null) {
          builder.append("null")
        } else if (arg is String) {
          val text = arg.toString()
          // Strings starting with "{" are passed as raw JSON objects.
          if (text.startsWith("{")) {
            builder.append(text)
          } else {
            builder.append(JSONObject.quote(text))
          }
        } else {
          builder.append(arg)
        }
        builder.append(",")
      }
      if (args.isNotEmpty()) {
        // Drops the trailing comma added after the last argument; with no args, nothing was
        // appended.
        builder.setLength(builder.length - 1)
      }
      val script = builder.append(")}").toString()
      var handler: Handler? = view.handler
      // A view without a handler (not attached) falls back to the main thread's looper.
      if (handler == null) {
        handler = Handler(Looper.getMainLooper())
      }
      // Already on the handler's thread, the script runs at once; otherwise it is posted and runs
      // later.
      if (Looper.myLooper() == handler.looper) {
        evaluateScript(view, script)
        return
      }
      handler.post(IndexedRunnable(12, this, view, script))
    }
  }

  override fun supportsSerialization(menu: FormatMenu): Boolean {
    return false
  }

  companion object {
    /**
     * Every instance is equivalent because the class holds no fields.
     */
    @JvmField val INSTANCE_1 = PreferencesSerializer()
    @JvmField val INSTANCE_2 = PreferencesSerializer()
    @JvmField val INSTANCE_3 = PreferencesSerializer()
    @JvmField val INSTANCE_4 = PreferencesSerializer()
    @JvmField val INSTANCE_5 = PreferencesSerializer()
    @JvmField val INSTANCE_6 = PreferencesSerializer()
    @JvmField val INSTANCE_7 = PreferencesSerializer()
    @JvmField val INSTANCE_8 = PreferencesSerializer()
    @JvmField val INSTANCE_9 = PreferencesSerializer()
    @JvmField val INSTANCE_10 = PreferencesSerializer()
    @JvmField val INSTANCE_11 = PreferencesSerializer()
    @JvmField val INSTANCE_12 = PreferencesSerializer()
    @JvmField val INSTANCE_13 = PreferencesSerializer()
    @JvmField val INSTANCE_14 = PreferencesSerializer()
    @JvmField val INSTANCE_15 = PreferencesSerializer()
    @JvmField val INSTANCE_16 = PreferencesSerializer()
    @JvmField val INSTANCE_17 = PreferencesSerializer()
    @JvmField val INSTANCE_18 = PreferencesSerializer()
    @JvmField val INSTANCE_19 = PreferencesSerializer()
    @JvmField val INSTANCE_20 = PreferencesSerializer()
    @JvmField val INSTANCE_21 = PreferencesSerializer()
    @JvmField val INSTANCE_22 = PreferencesSerializer()
    @JvmField val INSTANCE_23 = PreferencesSerializer()
    @JvmField val INSTANCE_24 = PreferencesSerializer()
    @JvmField val INSTANCE_25 = PreferencesSerializer()
    @JvmField val INSTANCE_26 = PreferencesSerializer()
    @JvmField val INSTANCE_27 = PreferencesSerializer()

    /** Runs [script] in [view], falling back to a javascript: URL. */
    @JvmStatic
    fun evaluateScript(view: WebView?, script: String?) {
      if (view != null && !TextUtils.isEmpty(script)) {
        try {
          try {
            view.evaluateJavascript(script!!, null)
          } catch (e: IllegalStateException) {
            val capacity = script.toString().length + 12
            view.loadUrl(StringBuilder(capacity).append("javascript: ").append(script).toString())
          }
          return
        } catch (e: Exception) {
          e.message
          return
        }
      }
    }
  }
}
