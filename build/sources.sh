#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources: links the first-commit folders that the build
# compiles (listed in build/include/*.txt, one file a part) into target/generated-sources/included.
# A line is a folder under src/main/java (its files, not its subfolders), "folder/**" (with its
# subfolders), one file, or "!file" (a file left out, with a comment saying why). # starts a comment.
set -euo pipefail
T="$1"
B="$(cd "$(dirname "$0")/.." && pwd)"
S="$B/src/main/java"
OUT="$T/generated-sources/included"
rm -rf "$OUT"; mkdir -p "$OUT"
skip=$(cat "$B"/build/include/*.txt 2>/dev/null | sed 's/#.*//' | grep '^!' | sed 's/^!//;s/[[:space:]]*$//' || true)
{ cat "$B"/build/include/*.txt 2>/dev/null | sed 's/#.*//;s/[[:space:]]*$//' | grep -v '^!' | grep . || true; } | while read -r line; do
  case "$line" in
    */\*\*) find "$S/${line%/\*\*}" -type f \( -name '*.java' -o -name '*.kt' \) ;;
    *.java|*.kt) echo "$S/$line" ;;
    *) find "$S/$line" -maxdepth 1 -type f \( -name '*.java' -o -name '*.kt' \) ;;
  esac
done | sort -u | while read -r f; do
  rel="${f#$S/}"
  grep -qxF "$rel" <<<"$skip" && continue
  mkdir -p "$OUT/$(dirname "$rel")"
  ln -sf "$f" "$OUT/$rel"
done
# A git-ignored build/include/*.local file lists single files to try in a local build, "!" lines or not
# ("-file" leaves one out of that build).
L=$(cat "$B"/build/include/*.local 2>/dev/null | sed 's/#.*//;s/[[:space:]]*$//' | grep . || true)
{ grep -v '^-' <<<"$L" | grep . || true; } | while read -r rel; do
  [ -e "$S/$rel" ] || continue
  mkdir -p "$OUT/$(dirname "$rel")"; ln -sf "$S/$rel" "$OUT/$rel"
done
{ grep '^-' <<<"$L" || true; } | while read -r rel; do rm -f "$OUT/${rel#-}"; done
echo "sources.sh: $(find "$OUT" -type l | wc -l) files listed"
