#!/usr/bin/env bash
# Compiles src/main/res with Debian's aapt into target/resources.ap_, the resource apk that
# Robolectric loads in its binary mode, and points Robolectric at it through
# com/android/tools/test_config.properties on the test class path.
# The checked-in R.java stays the R that the code compiles against, so every id it names and every
# resource of res/ that it names keeps its number: a public.xml is derived from R.java here.
set -euo pipefail
cd "$(dirname "$0")/.."
top=$PWD
R=src/main/java/eu/syberix/neuroinformatics/EMPOWERRESfamigliari/R.java
gen=target/generated-res
mkdir -p "$gen/values" target/test-classes/com/android/tools

{
    echo '<?xml version="1.0" encoding="utf-8"?>'
    echo '<resources>'
    type=
    while read -r line; do
        if [[ $line =~ static\ final\ class\ ([a-z]+) ]]; then
            type=${BASH_REMATCH[1]}
        elif [[ $line =~ static\ int\ ([A-Za-z0-9_]+)\ *=\ *([0-9]+) ]]; then
            name=${BASH_REMATCH[1]}
            id=$(printf '0x%08x' "${BASH_REMATCH[2]}")
            if [[ $type == id ]]; then
                echo "  <item type=\"id\" name=\"$name\"/>"
            elif ! compgen -G "src/main/res/$type*/$name.*" >/dev/null &&
                 ! grep -qs "<$type name=\"$name\"" src/main/res/values/*.xml; then
                continue
            fi
            echo "  <public type=\"$type\" name=\"$name\" id=\"$id\"/>"
        fi
    done < "$R"
    echo '</resources>'
} > "$gen/values/public.xml"

(cd target/aar && jar xf monitor.aar classes.jar)

aapt package -f --auto-add-overlay \
    -M src/main/AndroidManifest.xml \
    -S "$gen" -S src/main/res \
    -I /usr/share/android-framework-res/framework-res.apk \
    -F target/resources.ap_

cat > target/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$top/target/resources.ap_
android_custom_package=eu.syberix.neuroinformatics.EMPOWERRESfamigliari
PROPS
