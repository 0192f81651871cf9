#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs that maven-dependency-plugin copied to target/aar,
# puts their classes into target/classes (the test libraries' into target/test-classes), and has
# Debian's aapt make R (for the app and the libraries whose code reads R) and the resource apk that
# Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")"
T=target
rm -rf $T/aar/x $T/aapt-res && mkdir -p $T/aar/x $T/aapt-res/values $T/classes $T/generated-sources/r
# committed R classes: their packages get no generated R
keep="androidx.cardview androidx.lifecycle.viewmodel.ktx com.google.android.play.core.client"
res=() pkgs=()
for aar in $T/aar/*.aar; do
  d=$T/aar/x/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d $T/classes
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d $T/classes; done
  [ -d "$d/res" ] || continue
  res+=(-S "$d/res")
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -s "$d/R.txt" ] && [[ " $keep " != *" $pkg "* ]] && pkgs+=("$pkg")
done
# the test libraries' AARs (Robolectric's androidx.test) give only classes, for the tests
for aar in $T/aar-test/*.aar; do
  unzip -p "$aar" classes.jar > $T/aar/x/test.jar && unzip -q -o $T/aar/x/test.jar -d $T/test-classes
done
# aapt v1 takes neither <id name=..> nor a format on android: attrs, and needs ids declared before use
find $T/aar/x -path '*/res/*' -name '*.xml' -print0 | xargs -0 perl -0pi -e \
  's/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g; s/(<attr name="android:[^"]+")\s+format="[^"]*"/$1/g; s/<attr format="[^"]*"\s+(name="android:)/<attr $1/g'
{
  echo '<resources>'
  find $T/aar/x -path '*/res/layout*' -name '*.xml' -print0 | xargs -0 grep -ohE '@\+?id/[A-Za-z0-9_]+' |
    sed -E 's/@\+?id\///' | sort -u | sed 's/.*/<item type="id" name="&"\/>/'
  echo '</resources>'
} > $T/aapt-res/values/ids.xml
aapt package -f -m -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${res[@]}" -S $T/aapt-res --auto-add-overlay \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J $T/generated-sources/r -F $T/resources.ap_
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.selronor.facebookdownloder
EOF
