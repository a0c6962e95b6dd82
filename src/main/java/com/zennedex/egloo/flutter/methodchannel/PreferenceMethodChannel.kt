/*
 * Exposes integer and boolean preferences to Dart over a Flutter method channel, backed by an
 * injected preferences repository. Registering on an engine installs one handler that logs each
 * call and dispatches it by method name to a getter or setter. Unknown names get notImplemented.
 * Getters reply with the stored value. Setters need both a key and a value before they write and
 * reply success.
 */
package com.zennedex.egloo.flutter.methodchannel

import com.zennedex.egloo.domain.repository.PreferencesRepository
import com.zennedex.egloo.flutter.utils.FlutterUtils
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.koin.core.KoinComponent
import org.koin.core.inject
import timber.log.Timber

class PreferenceMethodChannel : KoinComponent {

	/**
	 * Koin resolves this lazily on first use, so the repository must be registered in Koin before
	 * the first channel call arrives.
	 */
	private val pref: PreferencesRepository by inject()

	/**
	 * register [PREFERENCE_METHOD_CHANNEL]
	 */
	fun register(flutterEngine: FlutterEngine) {

		MethodChannel(flutterEngine.dartExecutor.binaryMessenger, PREFERENCE_METHOD_CHANNEL).setMethodCallHandler { call, result ->
			Timber.d("[PreferenceMethodChannel] ${call.method} ${call.arguments}")

			when (call.method) {
				"get_int"  -> handlerGetInt(call, result)
				"get_bool" -> handlerGetBool(call, result)
				"set_int"  -> handlerSetInt(call, result)
				"set_bool" -> handlerSetBool(call, result)
				else       -> result.notImplemented()
			}
		}
	}

	fun unregister() {
	}

	/**
	 * handler for get_int
	 */
	private fun handlerGetInt(call: MethodCall, result: MethodChannel.Result) {
		// A missing key and a preference with no stored value both fall through to the same
		// invalid-arguments error, so Dart cannot tell an unset preference from a bad call.
		call.argument<String>("key")?.let { key ->
			pref.getInt(key)?.let { value ->
				FlutterUtils.success(result, value)
				// This non-local return leaves the whole handler, skipping the error reply below
				// so the call is answered only once.
				return
			}
		}

		FlutterUtils.errorInvalidArguments(call, result)
	}

	/**
	 * handler for set_int
	 */
	private fun handlerSetInt(call: MethodCall, result: MethodChannel.Result) {
		val key = call.argument<String>("key")
		if ( key == null) {
			FlutterUtils.errorInvalidArguments(call, result)
			return
		}
		val value = call.argument<Int>("value")
		if ( value == null) {
			FlutterUtils.errorInvalidArguments(call, result)
			return
		}
		pref.setInt(key, value)
		FlutterUtils.success(result);return
	}

	/**
	 * handler for get_bool
	 */
	private fun handlerGetBool(call: MethodCall, result: MethodChannel.Result) {
		call.argument<String>("key")?.let { key ->
			pref.getBoolean(key)?.let { value ->
				FlutterUtils.success(result, value)
				return
			}
		}

		FlutterUtils.errorInvalidArguments(call, result)
	}

	/**
	 * handler for set_bool
	 */
	private fun handlerSetBool(call: MethodCall, result: MethodChannel.Result) {
		val key = call.argument<String>("key")
		if ( key == null) {
			FlutterUtils.errorInvalidArguments(call, result)
			return
		}
		val value = call.argument<Boolean>("value")
		if ( value == null) {
			FlutterUtils.errorInvalidArguments(call, result)
			return
		}
		pref.setBoolean(key, value)
		FlutterUtils.success(result);return
	}

	companion object {
		/**
		 * The Dart side must open its channel with this exact name, or its calls never reach this
		 * handler.
		 */
		private const val PREFERENCE_METHOD_CHANNEL = "egloo.channel/preference"
	}
}
