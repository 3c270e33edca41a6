#!/usr/bin/env bash
# Puts the AAR libraries' classes on the class path and builds the merged Android resources with aapt (v1).
# $1 = target dir, $2 = file listing the resolved AAR files (path separator ':').
set -euo pipefail
T=$1; LIST=$2; ROOT=$(pwd)
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r"
resdirs=()
for aar in $(tr ':' '\n' < "$LIST" | grep '\.aar$'); do
  d="$T/aar/$(basename "$aar" .aar)"
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$T/classes" >/dev/null
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$T/classes" >/dev/null; done
    if [ -d "$d/res" ]; then   # three forms aapt v1 rejects
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#(<attr) format="[^"]*" (name="android:[^"]*")#\1 \2#g; s#(<attr name="android:[^"]*") format="[^"]*"#\1#g' {} +
      find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
    touch "$d/.done"
  fi
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && resdirs+=(-S "$d/res")
done
aapt package -f -m --auto-add-overlay --min-sdk-version 21 --target-sdk-version 29 \
  -M "$ROOT/src/main/AndroidManifest.xml" -I "$FW" -S "$ROOT/src/main/res" "${resdirs[@]}" \
  -A "$ROOT/src/main/assets" -J "$T/generated-sources/r" --output-text-symbols "$T" -F "$T/resources.ap_"
# one R class for each library package, with the merged values of that library's symbols
rm -rf "$T/rtxt"; mkdir -p "$T/rtxt"
for d in "$T"/aar/*/; do
  [ -s "$d/R.txt" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && cat "$d/R.txt" >> "$T/rtxt/$pkg"
done
for f in "$T"/rtxt/*; do
  pkg=$(basename "$f"); out="$T/generated-sources/r/${pkg//.//}"; mkdir -p "$out"
  awk -v pkg="$pkg" 'FNR==NR { want[$2" "$3]=1; next }
    want[$2" "$3] && !seen[$2" "$3]++ { v=$4; for (i=5;i<=NF;i++) v=v" "$i
      cls[$2]=cls[$2] "    public static final " ($1=="int[]" ? "int[] " : "int ") $3 " = " v ";\n" }
    END { print "package " pkg ";\npublic final class R {"; for (c in cls) print "  public static final class " c " {\n" cls[c] "  }"; print "}" }' \
    "$f" "$T/R.txt" > "$out/R.java"
done
