#!/usr/bin/env bash
# Runs the resource step alone (aapt link of src/main/res with the libraries' res) and prints its errors.
cd "$(dirname "$0")/.."
bash build/resources.sh
