#!/bin/bash
# Run by Maven before compiling: unpacks the AARs that maven-dependency-plugin copied to target/aars,
# puts their classes on the class path (target/classes), and runs Debian's aapt over the app's and the
# AARs' resources, making each package's R.java (target/gen) and the resource apk that Robolectric reads.
set -e
cd "$(dirname "$0")/target"
mkdir -p aar classes gen test-classes/com/android/tools
packages=
resources=
for aar in aars/*.aar; do
    dir=aar/$(basename "$aar" .aar)
    rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
    unzip -qo "$dir/classes.jar" -d classes
    [ -d "$dir/res" ] && resources="$resources -S $dir/res"
    packages="$packages $(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"
done
aapt package -f -m --auto-add-overlay --extra-packages "$(echo $packages | tr ' ' '\n' | sort -u | paste -sd:)" \
    -M ../src/main/AndroidManifest.xml -S ../src/main/res $resources \
    -I /usr/share/android-framework-res/framework-res.apk -J gen -F app.apk
cat > test-classes/com/android/tools/test_config.properties <<END
android_merged_manifest=$(cd ..; pwd)/src/main/AndroidManifest.xml
android_resource_apk=$PWD/app.apk
android_custom_package=com.tv.remote.controletv.tv
END
