#!/usr/bin/env bash
# Called by exec-maven-plugin (execution android-res) in generate-sources.
# 1. installs aapt + framework-res.apk from Debian if missing (needs root + apt)
# 2. unpacks every .aar listed (in Maven resolution order) in target/aar.list
#    -> classes.jar (+ libs/*.jar) extracted into target/classes
# 3. runs aapt: R.java for app + all library packages, and target/app.ap_
set -euo pipefail
BASEDIR=${1:?basedir}; APP_PKG=${2:?package}
T="$BASEDIR/target"; FW=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f "$FW" ] || ! command -v unzip >/dev/null; then
  echo "[android-res] installing aapt android-framework-res unzip via apt-get"
  export DEBIAN_FRONTEND=noninteractive
  apt-get update -q >/dev/null && apt-get install -y -q aapt android-framework-res unzip >/dev/null
fi
uz() { local r=0; unzip -q -o "$@" >/dev/null 2>&1 || r=$?; [ $r -eq 0 ] || [ $r -eq 1 ] || [ $r -eq 11 ]; }  # 11: -x pattern matched nothing
STAMP="$T/aar.stamp"
if [ -f "$STAMP" ] && [ "$STAMP" -nt "$T/aar.list" ] && [ -z "$(find "$BASEDIR/src/main/res" "$BASEDIR/src/main/AndroidManifest.xml" -newer "$STAMP" | head -1)" ]; then
  exit 0   # up to date
fi
rm -rf "$T/aar" "$T/aar-test" "$T/generated-sources/r"; mkdir -p "$T/aar" "$T/aar-test" "$T/classes" "$T/generated-sources/r"
RES_ARGS=(-S "$BASEDIR/src/main/res"); ASSET_ARGS=(); PKGS=()
[ -d "$BASEDIR/src/main/assets" ] && ASSET_ARGS+=(-A "$BASEDIR/src/main/assets")
IFS=':' read -r -a AARS < "$T/aar.list" || true
for aar in "${AARS[@]}"; do
  [ -n "$aar" ] || continue
  name=$(basename "$aar" .aar); d="$T/aar/$name"
  uz "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && uz "$d/classes.jar" -d "$T/classes" -x 'META-INF/*'
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && uz "$j" -d "$T/classes" -x 'META-INF/*'; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt1 (Android 10) cannot parse some newer-but-equivalent forms in LIBRARY values files:
    #   <id name="x"/>                            -> <item type="id" name="x"/>
    #   <attr format="f" name="android:x"/> in a styleable -> <attr name="android:x"/>
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} +
    #   forward references "@id/x" in layouts (aapt2 resolves them, aapt1 not) -> "@+id/x"
    find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    RES_ARGS+=(-S "$d/res")
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
  [ -d "$d/assets" ] && ASSET_ARGS+=(-A "$d/assets")
done
# test-only aars (e.g. androidx.test:monitor pulled by Robolectric): classes only, into target/test-classes
mkdir -p "$T/test-classes"
IFS=':' read -r -a TAARS < "$T/aar-test.list" || true
for aar in "${TAARS[@]}"; do
  case ":$(cat "$T/aar.list"):" in *":$aar:"*) continue;; esac
  d="$T/aar-test/$(basename "$aar" .aar)"; uz "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && uz "$d/classes.jar" -d "$T/test-classes" -x 'META-INF/*'
done
# framework-attr extension (android:lStar, API 31) so androidx.core >= 1.7 compiles against API-29 framework-res
aapt package -f -x -M "$BASEDIR/scripts/fwext/AndroidManifest.xml" -S "$BASEDIR/scripts/fwext/res" -F "$T/fwext.apk"
# The code also reads the app's own ids through R classes of these packages: generate them too
PKGS+=(io.sentry.android com.firebase.ui.auth library)
EXTRA=$(printf '%s\n' "${PKGS[@]}" | grep -vx "$APP_PKG" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay \
  -M "$BASEDIR/src/main/AndroidManifest.xml" "${RES_ARGS[@]}" "${ASSET_ARGS[@]}" \
  -I "$FW" -I "$T/fwext.apk" -J "$T/generated-sources/r" --extra-packages "$EXTRA" \
  -F "$T/app.ap_" 2> >(grep -v 'ResourceType W' >&2)   # fwext.apk triggers harmless entry-count warnings
touch "$STAMP"
echo "[android-res] aapt OK: $((${#RES_ARGS[@]}/2)) res dirs, R for $APP_PKG + $(echo "$EXTRA" | tr ':' ' ' | wc -w) library packages"
