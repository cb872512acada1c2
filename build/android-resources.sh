#!/usr/bin/env bash
# Build step (generate-sources): puts the classes of the AARs that Maven copied to target/aar (target/aar-test for
# tests) on the class path, makes R.java for the app, its own library packages and every AAR package with resources
# (Debian's aapt), and writes the resource package and test_config.properties that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar-unpacked" "$T/generated-sources/r.new"
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r.new"
res=(-S src/main/res)
pkgs=com.dalberix.library:com.melronia.inputkeyboard
for kind in aar aar-test; do
    out=$T/classes
    [ "$kind" = aar-test ] && out=$T/test-classes
    for aar in "$T/$kind"/*.aar; do
        [ -e "$aar" ] || continue
        dir=$T/aar-unpacked/$kind/$(basename "$aar" .aar)
        mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -q -o "$jar" -d "$out"
        done
        if [ "$kind" = aar ] && [ -s "$dir/R.txt" ]; then
            # aapt v1 does not know the <id name=".."/> form
            [ -d "$dir/res" ] && find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
            [ -d "$dir/res" ] && res+=(-S "$dir/res")
            pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
        fi
    done
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
    "${res[@]}" "${assets[@]}" --extra-packages "$pkgs" -J "$T/generated-sources/r.new" -F "$T/resources.ap_.new"
# The new R replaces the old one only once linking has passed.
rm -rf "$T/generated-sources/r"
mv "$T/generated-sources/r.new" "$T/generated-sources/r"
mv "$T/resources.ap_.new" "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.dalberix.dxw
PROPS
