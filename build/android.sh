#!/usr/bin/env bash
# Build step for the Android parts that Maven has no plugin for: lays out the sources that are in
# the build (src/main/java less build/excluded-sources.txt) for both compilers, unpacks the AAR
# dependencies (their classes into target/classes), links the app's and the libraries' resources
# with aapt into target/resources.ap_, writes the R classes, and tells Robolectric where they are.
set -euo pipefail
cd "$(dirname "$0")/.."
# The build directory: Maven's (target unless -DbuildDir says otherwise).
t=${1:-target}
case $t in /*) ;; *) t=$PWD/$t ;; esac
rm -rf $t/build-src $t/aar $t/aar-res $t/generated-sources/r
mkdir -p $t/build-src $t/aar $t/aar-res $t/generated-sources/r $t/classes $t/test-classes/com/android/tools $t/native
# The one list of the files kept out of the build: javac and kotlinc see only the others.
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort) |
  comm -23 - <(grep -v '^#' build/excluded-sources.txt | sed '/^$/d' | sort) |
  while IFS= read -r f; do mkdir -p "$t/build-src/$(dirname "$f")"; ln -s "$PWD/src/main/java/$f" "$t/build-src/$f"; done
# The native library that MyApplication loads: an empty stand-in.
gcc -shared -fPIC -o $t/native/libyrf.so stubs/native/yrf.c
framework=/usr/share/android-framework-res/framework-res.apk
res=() packages=()
for f in $t/aar-files/*.aar; do
  n=$(basename "$f" .aar); d=$t/aar/$n
  unzip -q -o "$f" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d $t/classes -x 'META-INF/*' 2>/dev/null || true
  # Kotlin finds the libraries' top-level functions (viewModelScope, ...) through their module files.
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" 'META-INF/*.kotlin_module' -d $t/classes 2>/dev/null || true
  if [ -d "$d/res" ]; then
    cp -r "$d/res" $t/aar-res/$n
    # aapt 1 reads neither <id> tags nor a format on an android: attribute
    find $t/aar-res/$n -path '*values*' -name '*.xml' -exec perl -0pi -e \
      's/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g; s/<attr format="[^"]*" name="(android:[^"]+)"/<attr name="$1"/g; s/\s*<attr name="android:lStar"\/>//g' {} +
    find $t/aar-res/$n -maxdepth 1 -type d -regex '.*-v3[0-9].*' -exec rm -rf {} +
    res+=(-S $t/aar-res/$n)
    packages+=("$(sed -nE 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)")
  fi
done
aapt package -f -m --auto-add-overlay --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -I "$framework" \
  -J $t/generated-sources/r -F $t/resources.ap_
mkdir -p src/main/assets
cat > $t/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
P
