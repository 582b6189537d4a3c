#!/usr/bin/env bash
# Builds and runs the tests on a clean checkout: fresh databases first, then Maven.
set -e
cd "$(dirname "$0")/.."
bash scripts/setup_db.sh
bash scripts/setup_printer.sh
mvn -B package
