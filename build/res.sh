#!/usr/bin/env bash
# Unpacks the AARs, puts their classes on the class path and runs aapt over the app's and the AARs' resources:
# R.java for the app and each library package, and the binary resources Robolectric loads.
set -e
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/aar $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
S=""; P="com.jaydenxiao.common:com.netease.nim.uikit:com.yongchun.library"
for f in $T/aar-files/*.aar; do
  n=$(basename "$f" .aar); d=$T/aar/$n
  rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$f" -d "$d"
  if [ "$n" = monitor ]; then c=test-classes; else c=classes; fi
  [ -f "$d/classes.jar" ] && unzip -o -qq "$d/classes.jar" -x 'META-INF/*' -d $T/$c 2>/dev/null
  [ -d "$d/res" ] && S="$S -S $d/res"
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && [ "$n" != monitor ] && P="$P:$pkg"
done
for f in $T/aar-files/*.jar; do unzip -o -qq "$f" -x 'META-INF/*' -d $T/classes 2>/dev/null; done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.ap_ \
  --extra-packages "$P"
# com/alrovo/library/R.java (ids pinned in public.xml) and the app's Manifest.java are committed: keep them, not generated twins.
rm -f $T/generated-sources/r/com/alrovo/library/R.java $T/generated-sources/r/cn/ixvoza/letmumsmile/Manifest.java
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=cn.ixvoza.letmumsmile
P
