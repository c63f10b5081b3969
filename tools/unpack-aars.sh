#!/usr/bin/env bash
# Unzips each AAR that Maven copied into $1, and puts its classes.jar (and any libs/*.jar) into
# the main classes dir $2; androidx.test AARs go to the test classes dir $3 instead.
set -euo pipefail
aars=$1 classes=$2 testclasses=$3
mkdir -p "$classes" "$testclasses"
for aar in "$aars"/*.aar; do
  dir=${aar%.aar}
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
  fi
  out=$classes
  case $(basename "$aar") in androidx.test.*) out=$testclasses ;; esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -qo "$jar" -d "$out"
  done
done
exit 0
