#!/usr/bin/env bash
# Makes R.java (app package, each AAR package with resources, and the library packages whose R
# the code names) and the resource package Robolectric loads, with Debian's aapt.
set -euo pipefail
aars=$1 rdir=$2 apk=$3
libs="com.hyphenate.easeui:org.devio.takephoto:cc.shinichi.library:com.dl7.recycler:hychat.im.com.umeng"
args=() extra=$libs
for res in "$aars"/*/res; do
  [ -d "$res" ] || continue
  pkg=$(grep -o 'package="[^"]*"' "$(dirname "$res")/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$(ls -A "$res")" ] || continue
  args+=(-S "$res")
  extra="$extra:$pkg"
done
mkdir -p "$rdir"
[ -d src/main/assets ] && args+=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$rdir" --extra-packages "$extra" -F "$apk"
