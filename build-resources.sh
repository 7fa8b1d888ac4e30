#!/bin/bash
# Run by Maven: unpacks the AARs copied to target/dependency, their classes into target/classes, and
# compiles res/ with theirs into R.java and the resource apk that Robolectric reads.
set -e
cd "$(dirname "$0")"
mkdir -p target/classes target/generated-sources/r
res=(-S src/main/res)
for aar in target/dependency/*.aar; do
  dir=${aar%.aar}
  unzip -q -o "$aar" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then unzip -q -o "$dir/classes.jar" -d target/classes; fi
  if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" \
  -J target/generated-sources/r -F target/app.apk \
  --extra-packages android.support.v7.appcompat:android.support.compat
