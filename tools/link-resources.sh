#!/usr/bin/env bash
# Links src/main/res with the res/ of every AAR through Debian's aapt2, writes the R classes (final ids) of the app and of
# each library package, and hands the linked resources to Robolectric through com/android/tools/test_config.properties.
# Usage: link-resources.sh <build dir> <project dir>
set -euo pipefail
out=$1
base=$2
fw=/usr/share/android-framework-res/framework-res.apk
app=com.taldatra.shengliqi
# packages of the stand-ins in stubs/ that read their own R, as their libraries do
stubs=com.haibin.calendarview:com.bigkoo.pickerview:com.contrarywind:com.guanaj.easyswipemenulibrary
aapt=$out/aapt
rm -rf "$out/aar" "$aapt" "$out/generated-sources/r"
mkdir -p "$out/aar" "$aapt/flat" "$aapt/stub/res/values" "$out/generated-sources/r"

# framework-res is API 29; androidx.core needs android:attr/lStar (API 31), given here with its real id
cat > "$aapt/stub/AndroidManifest.xml" <<'X'
<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>
X
cat > "$aapt/stub/res/values/public.xml" <<'X'
<resources>
  <attr name="lStar" format="float"/>
  <public type="attr" name="lStar" id="0x01010647"/>
</resources>
X
aapt2 compile --dir "$aapt/stub/res" -o "$aapt/stub.zip"
aapt2 link -x --manifest "$aapt/stub/AndroidManifest.xml" "$aapt/stub.zip" -o "$aapt/lstar-stub.apk"

overlays=()
pkgs=()
for a in "$out"/aars/*.aar; do
  n=$(basename "$a" .aar)
  d=$out/aar/$n
  unzip -qo "$a" -d "$d"
  if [ -d "$d/res" ] && [ -n "$(find "$d/res" -type f | head -n 1)" ]; then
    aapt2 compile --dir "$d/res" -o "$aapt/flat/$n.zip"
    overlays+=(-R "$aapt/flat/$n.zip")
  fi
  if [ -s "$d/R.txt" ] || [ -d "$d/res" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    [ -n "$p" ] && pkgs+=("$p")
  fi
done
aapt2 compile --dir "$base/src/main/res" -o "$aapt/flat/app.zip"
extra=$( (printf '%s\n' "${pkgs[@]}"; tr ':' '\n' <<<"$stubs") | grep -vx "$app" | sort -u | paste -sd: -)
aapt2 link -I "$fw" -I "$aapt/lstar-stub.apk" --manifest "$base/src/main/AndroidManifest.xml" \
  --auto-add-overlay "${overlays[@]}" -R "$aapt/flat/app.zip" \
  --java "$out/generated-sources/r" --extra-packages "$extra" -o "$aapt/resources.apk"

mkdir -p "$out/test-classes/com/android/tools"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<X
android_resource_apk=$aapt/resources.apk
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=$app
X
