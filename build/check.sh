#!/usr/bin/env bash
# Compiles main sources, stubs and R into a private temp dir and prints javac's errors (helpers' check).
cd "$(dirname "$0")/.."
out=$(mktemp -d)
cp="target/classes:$(tr ':' '\n' < target/cp.txt | grep -v '\.aar$' | paste -sd: -)"
find src/main/java stubs/java target/generated-sources/r -name '*.java' > "$out/files"
javac -nowarn -encoding UTF-8 -Xmaxerrs 2000 -d "$out" -cp "$cp" @"$out/files" 2>&1 | grep -v '^Note:'
rm -rf "$out"
