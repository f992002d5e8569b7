#!/usr/bin/env bash
# Run by Maven at generate-sources. Unpacks the AARs that dependency:copy put in target/aar, puts each
# classes.jar on the class path (target/classes; androidx.test monitor on target/test-classes only),
# rewrites the libraries' aapt2-only resource syntax for Debian's aapt (v1), and has aapt build the
# resource table and the libraries' R classes. The app's R stays the checked-in R.java.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target; FW=/usr/share/android-framework-res/framework-res.apk; GEN=$T/generated-sources/aapt
mkdir -p "$T/classes" "$T/test-classes" "$GEN" "$T/lstar/res/values"
res=(); pkgs=()
for aar in "$T"/aar/*.aar; do
  d=${aar%.aar}; rm -rf "$d"; unzip -qo "$aar" -d "$d"
  dest=$T/classes; case $(basename "$d") in monitor-*) dest=$T/test-classes;; esac
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$dest"
  [ -d "$d/res" ] || continue
  find "$d/res" -path '*/values*/*.xml' -exec perl -0pi -e '
    s/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g;
    s/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="$1"/g;
    s/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="$1"/g;
    s{(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)}{my ($o,$b,$c)=($1,$2,$3); my %s; $b=~s/(\s*<attr name="([^"]*)"(?:[^>]*\/>|.*?<\/attr>))/$s{$2}++ ? "" : $1/gse; "$o$b$c"}gse;' {} +
  find "$d/res" -path '*/layout*/*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
  res+=(-S "$d/res"); pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
# androidx.core names android:lStar (API 31), which the API 29 framework-res lacks: a tiny "android" package adds it.
cat > "$T/lstar/AndroidManifest.xml" <<'X'
<manifest package="android"/>
X
cat > "$T/lstar/res/values/attrs.xml" <<'X'
<resources><attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x01010647"/></resources>
X
aapt package -f -x -M "$T/lstar/AndroidManifest.xml" -S "$T/lstar/res" -I "$FW" -F "$T/lstar.apk"
rm -f "$T/resources.ap_"
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -I "$FW" -I "$T/lstar.apk" \
  -S src/main/res "${res[@]}" -J "$GEN" -F "$T/resources.ap_" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  2>&1 | grep -v -e 'ResTable_typeSpec entry count inconsistent' -e 'ResourceType W' || true
[ -f "$T/resources.ap_" ] || { echo "aapt failed" >&2; exit 1; }
rm -f "$GEN/com/nordano/carwashmaster/R.java"
python3 tools/swap-attr-anim.py "$T/resources.ap_" "$GEN"
mkdir -p "$T/test-classes/com/android/tools"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.nordano.carwashmaster\n' \
  "$T/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > "$T/test-classes/com/android/tools/test_config.properties"
