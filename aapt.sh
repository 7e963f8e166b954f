#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs that copy-dependencies put in target/aar
# (target/aar-test for test ones) onto the class paths, then has aapt write R for the app and every
# AAR package, and the resource apk (with the assets) that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")"
t=target
rm -rf $t/aar-unpacked
mkdir -p $t/classes $t/test-classes $t/generated-sources/r
res=()
packages=()
for kind in aar:classes aar-test:test-classes; do
    for aar in $(find $t/${kind%%:*} -name '*.aar' 2>/dev/null | sort); do
        dir=$t/aar-unpacked/${aar#$t/}
        mkdir -p "$dir"
        unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qo "$jar" -d "$t/${kind##*:}"
        done
        [ "${kind%%:*}" = aar ] || continue
        [ -d "$dir/res" ] && res+=(-S "$dir/res")
        packages+=("$(sed -n 's/^.*package="\([^"]*\)".*$/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    done
done
extra=$(printf '%s\n' "${packages[@]}" | grep -v '^$' | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
    -A src/main/assets -J $t/generated-sources/r -F $t/resources.ap_ --extra-packages "$extra"
