#!/bin/bash
# Unpacks the support-library AARs onto the class path and has aapt make R for the app, the
# second package tree and every library that uses its own R, plus target/resources.ap_ for
# Robolectric.
set -e
T=target
rm -rf $T/aar-x $T/generated-sources/r
mkdir -p $T/aar-x $T/classes $T/test-classes $T/generated-sources/r
RES=()
PKGS=(com.example.liaoyuanexcellent)
for aar in $T/aar/*/*.aar; do
    scope=$(basename "$(dirname "$aar")")
    dir=$T/aar-x/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    out=$T/classes
    [ "$scope" = test ] && out=$T/test-classes
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$out"
    if [ "$scope" != test ] && [ -s "$dir/R.txt" ]; then
        [ -d "$dir/res" ] && RES+=(-S "$dir/res")
        PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
aapt package -f -m --auto-add-overlay \
    --extra-packages "$(IFS=:; echo "${PKGS[*]}")" \
    -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J $T/generated-sources/r -F $T/resources.ap_
