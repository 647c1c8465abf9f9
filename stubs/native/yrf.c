/* Stand-in for the native library "yrf" that MyApplication loads (not available): an empty
   library, built by build/android.sh into target/native for the runs. */
