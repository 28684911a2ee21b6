#!/usr/bin/env bash
# Does the Android build steps Maven has no plugin for: unpacks the AARs that maven-dependency-plugin
# copied to target/aars (classes into target/classes, androidx.test's into target/test-classes),
# runs Debian's aapt over the app's and the AARs' resources (R.java for every package, and the
# resources apk with the assets for Robolectric), and writes Robolectric's test_config.properties.
# Usage: build/android.sh <framework-res.apk>
set -euo pipefail
cd "$(dirname "$0")/.."
framework=$1
t=$PWD/target
rm -rf "$t/aar" "$t/generated-sources/r"
mkdir -p "$t/aar" "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"
res=()
packages=()
while IFS= read -r aar; do
    rel=${aar#"$t/aars/"}
    dir=$t/aar/${rel//\//_}
    unzip -qo "$aar" -d "$dir"
    dest=$t/classes
    case $rel in androidx/test/*) dest=$t/test-classes ;; esac
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qqo "$jar" -d "$dest" -x 'META-INF/*'
    done
    if [ "$dest" = "$t/classes" ] && [ -d "$dir/res" ]; then
        res+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done < <(find "$t/aars" -name '*.aar' | sort)

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" \
    -S src/main/res "${res[@]}" -A src/main/assets -0 amr -0 wav \
    -J "$t/generated-sources/r" --extra-packages "$extra" -F "$t/resources.ap_"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.electronicmoazen
EOF
