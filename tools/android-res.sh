#!/usr/bin/env bash
# Android resource step for a plain-Maven build (run by exec-maven-plugin in generate-sources).
#  1. unzips every AAR that maven-dependency-plugin copied to target/aar/{main,test}
#     - main AARs: classes.jar (+ libs/*.jar) into target/classes (so javac and surefire see them)
#     - test AARs (androidx.test:monitor, ...): into target/aar-test-classes (surefire additionalClasspathElements)
#  2. runs aapt (v1, Debian) over the app's res + every AAR's res, against framework-res.apk (API 29):
#     R.java for the app package and every library package that has resources (except those whose R.java
#     is checked in, e.g. androidx.cardview), and a binary resource package target/resources.ap_
#  3. writes com/android/tools/test_config.properties for Robolectric's binary-resources mode.
set -euo pipefail
BASE=$(cd "${1:-.}" && pwd)
T=${2:-$BASE/target}
PKG=${3:?android package}
FRAMEWORK=${4:-/usr/share/android-framework-res/framework-res.apk}
# R classes that are checked in as source, so aapt must not generate them
SKIP_R_PACKAGES=${SKIP_R_PACKAGES:-androidx.cardview}
# res precedence: app first, then these libraries (dependents before their dependencies), then the rest
FIRST=${AAR_RES_FIRST:-material appcompat appcompat-resources}

command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "missing $FRAMEWORK: apt-get install android-framework-res" >&2; exit 1; }

X=$T/aar-x; GEN=$T/generated-sources/r; TESTCP=$T/aar-test-classes
CFG=$T/generated-test-resources/robolectric/com/android/tools
rm -rf "$X" "$GEN" "$TESTCP"; mkdir -p "$X" "$GEN" "$TESTCP" "$T/classes" "$CFG"

unpack() { # $1 = aar, $2 = class output dir
  local name d; name=$(basename "$1" .aar); d=$X/$name
  mkdir -p "$d"; unzip -q -o "$1" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$2"
  done
  return 0
}
shopt -s nullglob
for a in "$T"/aar/main/*.aar; do unpack "$a" "$T/classes"; done
for a in "$T"/aar/test/*.aar; do unpack "$a" "$TESTCP"; done
rm -f "$T/classes/META-INF/MANIFEST.MF" "$TESTCP/META-INF/MANIFEST.MF"

# make AAR values (written for aapt2) acceptable to aapt v1
for v in "$X"/*/res/values*/*.xml; do
  perl -0pi -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="$1"/>#g;
                s#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="$1"#g;
                s#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="$1"#g' "$v"
done

# order library res dirs
declare -a ORDER=()
for f in $FIRST; do for d in "$X/$f"-[0-9]*; do ORDER+=("$d"); done; done
for d in "$X"/*; do
  # the android.support 28.0.0 AARs serve their classes only: their res repeat androidx.core's attrs
  [[ $(basename "$d") == support-* ]] && continue
  [[ " ${ORDER[*]} " == *" $d "* ]] || ORDER+=("$d")
done
# aapt v1 rejects @id/x before the @+id/x that declares it (aapt2 accepts): declare every @+id up front
GENRES=$T/generated-res; rm -rf "$GENRES"; mkdir -p "$GENRES/values"
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_.]+' "$BASE/src/main/res" "$X"/*/res 2>/dev/null | sed 's#@+id/##' | sort -u |
    sed 's#.*#    <item type="id" name="&"/>#'
  echo '</resources>'; } > "$GENRES/values/aapt1_ids.xml"
RES_ARGS=(-S "$BASE/src/main/res" -S "$GENRES")
EXTRA=()
for d in "${ORDER[@]}"; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && RES_ARGS+=(-S "$d/res")
  if [ -s "$d/R.txt" ] || { [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; }; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && [ "$p" != "$PKG" ] && [[ " $SKIP_R_PACKAGES " != *" $p "* ]] && EXTRA+=("$p")
  fi
done
EXTRA_JOINED=$(printf '%s\n' "${EXTRA[@]}" | sort -u | paste -sd: -)
ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")

set -x
aapt package -f -m --auto-add-overlay --no-version-vectors \
  --min-sdk-version 21 --target-sdk-version 29 \
  -M "$BASE/src/main/AndroidManifest.xml" "${RES_ARGS[@]}" "${ASSETS[@]}" \
  -I "$FRAMEWORK" -J "$GEN" --extra-packages "$EXTRA_JOINED" \
  -F "$T/resources-aapt.ap_"
{ set +x; } 2>/dev/null
# attr must be type 0x01 for aapt v1; move it to 0x04 as in the ids checked into the source
python3 "$BASE/tools/res-remap.py" --swap "${RES_TYPE_SWAP:-1:4}" "$T/resources-aapt.ap_" "$T/resources.ap_" "$GEN"

cat > "$CFG/test_config.properties" <<EOF
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$PKG
EOF
echo "android-res: $(ls "$T"/aar/main/*.aar | wc -l) AARs, R for $PKG + ${#EXTRA[@]} library packages"
