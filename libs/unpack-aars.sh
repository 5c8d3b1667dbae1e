#!/usr/bin/env bash
# Unzips each AAR that maven-dependency-plugin copied to $1/aars: classes.jar and libs/*.jar into $1/classes
# (test AARs into $1/test-aar-classes), and res/, R.txt and AndroidManifest.xml into $1/aar-res/<aar name>.
set -euo pipefail
target=$1
rm -rf "$target/aar-res" "$target/test-aar-classes" "$target/aar-tmp"
mkdir -p "$target/classes" "$target/test-aar-classes" "$target/aar-res"
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  case "$name" in androidx.test*|androidx.compose.ui.ui-test*) dest=$target/test-aar-classes ;; *) dest=$target/classes ;; esac
  tmp=$target/aar-tmp/$name
  mkdir -p "$tmp"
  unzip -qo "$aar" -d "$tmp"
  for jar in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$dest"
  done
  rm -f "$dest/module-info.class" "$dest"/META-INF/*.SF "$dest"/META-INF/*.RSA "$dest"/META-INF/*.DSA
  mkdir -p "$target/aar-res/$name"
  for part in res R.txt AndroidManifest.xml; do
    [ -e "$tmp/$part" ] && cp -r "$tmp/$part" "$target/aar-res/$name/"
  done
done
rm -rf "$target/aar-tmp"
