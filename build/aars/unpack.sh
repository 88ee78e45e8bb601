#!/usr/bin/env bash
# Unpacks each AAR copied to target/aar-files: its classes.jar into target/classes, its res/ into target/aar/<name>/res.
set -euo pipefail
cd "$(dirname "$0")/target"
rm -rf aar && mkdir -p classes aar
for f in aar-files/*.aar; do
  name=$(basename "$f" .aar)
  rm -rf "aar/$name" && mkdir -p "aar/$name"
  unzip -q -o "$f" 'classes.jar' 'res/*' 'AndroidManifest.xml' -d "aar/$name" 2>/dev/null || true
  [ -f "aar/$name/classes.jar" ] && unzip -q -o "aar/$name/classes.jar" -d classes
done
