#!/usr/bin/env bash
# Android build steps Maven cannot do by itself. Called by exec-maven-plugin in generate-sources:
#   android-prep.sh <basedir> <target dir> <java.home>
# 1. unzip the AARs that maven-dependency-plugin copied to target/aar-files/{main,test}
#    and extract their classes.jar (+ libs/*.jar) into target/classes (main) or target/test-classes (test);
# 2. filter library res/ for Debian's aapt2 (tools/res-filter.py), compile each with aapt2;
# 3. link app res + library res against API-29 framework-res.apk into target/android/resources.ap_,
#    generate R.java for the app package, the extra app package and every library package,
#    compile them into target/classes;
# 4. write target/test-classes/com/android/tools/test_config.properties for Robolectric.
set -euo pipefail
BASE=$1; T=$2; JH=${3:-}
JAVAC=javac; [ -n "$JH" ] && [ -x "$JH/bin/javac" ] && JAVAC="$JH/bin/javac"
FW=/usr/share/android-framework-res/framework-res.apk
MANIFEST="$BASE/src/main/AndroidManifest.xml"
APP_RES="$BASE/src/main/res"
EXTRA_APP_PACKAGES="com.zalteria.app.defaultappmanager"   # second R package used by the sources
ASSETS="$BASE/src/main/assets"
for tool in aapt2 unzip python3; do command -v $tool >/dev/null || { echo "missing $tool: run tools/install-deps.sh" >&2; exit 1; }; done
[ -f "$FW" ] || { echo "missing $FW: run tools/install-deps.sh" >&2; exit 1; }

unpack() { # $1 = main|test, $2 = classes dir
  local scope=$1 dest=$2 aar n d j
  mkdir -p "$dest"
  for aar in "$T"/aar-files/$scope/*.aar; do
    [ -e "$aar" ] || continue
    # the test copy also holds the main AARs (scope filter of copy-dependencies): keep only test-only ones
    if [ "$scope" = test ] && [ -e "$T/aar-files/main/$(basename "$aar")" ]; then continue; fi
    n=$(basename "$aar" .aar); d="$T/aar/$scope/$n"
    if [ ! -f "$d/.done" ] || [ "$aar" -nt "$d/.done" ]; then
      rm -rf "$d"; mkdir -p "$d"
      unzip -q -o "$aar" -d "$d" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 'R.txt' 2>/dev/null || true
      for j in "$d"/classes.jar "$d"/libs/*.jar; do
        # keep META-INF/*.kotlin_module (kotlinc needs them for top-level functions); drop manifest/signatures
        [ -f "$j" ] && unzip -q -o "$j" -d "$dest" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/versions/*' 'module-info.class'
      done
      touch "$d/.done"
    fi
  done
}
unpack main "$T/classes"
unpack test "$T/test-classes"

# --- resources ---
A="$T/android"; mkdir -p "$A/flat"
LINK_INPUTS=(); PKGS=()
for d in "$T"/aar/main/*/; do
  d=${d%/}; n=$(basename "$d")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -s "$d/R.txt" ] && PKGS+=("$pkg")     # library code references its R class
  [ -d "$d/res" ] || continue
  z="$A/flat/$n.zip"
  if [ ! -f "$z" ] || [ "$d/.done" -nt "$z" ] || [ "$BASE/tools/res-filter.py" -nt "$z" ]; then
    python3 "$BASE/tools/res-filter.py" "$d/res" "$A/res-filtered/$n" 29
    aapt2 compile --dir "$A/res-filtered/$n" -o "$z"
  fi
  LINK_INPUTS+=(-R "$z")
done
rm -f "$A/app.zip"
if [ -d "$APP_RES" ]; then aapt2 compile --dir "$APP_RES" -o "$A/app.zip"; LINK_INPUTS+=(-R "$A/app.zip"); fi
EXTRA=$(printf '%s\n' $EXTRA_APP_PACKAGES "${PKGS[@]}" | sort -u | paste -sd: -)
rm -rf "$A/r-src"; mkdir -p "$A/r-src"
ASSET_ARGS=(); [ -d "$ASSETS" ] && ASSET_ARGS=(-A "$ASSETS")
aapt2 link -o "$A/resources.ap_" -I "$FW" --manifest "$MANIFEST" --auto-add-overlay "${ASSET_ARGS[@]}" \
  --min-sdk-version 21 --target-sdk-version 34 \
  --java "$A/r-src" --extra-packages "$EXTRA" --output-text-symbols "$A/R.txt.new" "${LINK_INPUTS[@]}"
# compile the R classes (large; done here so kotlinc/javac do not parse ~70 MB of R.java) unless unchanged
if ! cmp -s "$A/R.txt.new" "$A/R.txt" || [ ! -f "$A/r-classes.done" ]; then
  find "$A/r-src" -name R.java > "$A/r-sources.txt"
  "$JAVAC" -nowarn -encoding UTF-8 -d "$T/classes" @"$A/r-sources.txt"
  mv "$A/R.txt.new" "$A/R.txt"; touch "$A/r-classes.done"
else
  rm -f "$A/R.txt.new"
fi
# --- Robolectric (binary resources mode) ---
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$A/resources.ap_
PROPS
