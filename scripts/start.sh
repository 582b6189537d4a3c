#!/usr/bin/env bash
# Starts the program on this machine: the database server (creating the databases if they do not
# exist), a virtual screen when there is none, the stand-ins of stubs/, then the program itself.
set -e
cd "$(dirname "$0")/.."
bash scripts/setup_db.sh --si-falta
bash scripts/setup_printer.sh
if [ -z "$DISPLAY" ]; then
  command -v Xvfb >/dev/null || { apt-get update -q && DEBIAN_FRONTEND=noninteractive apt-get install -y -q xvfb; }
  pgrep -f "Xvfb :99" >/dev/null || { Xvfb :99 -screen 0 1280x1024x24 >/dev/null 2>&1 & sleep 2; }
  export DISPLAY=:99
fi
[ -f target/transportes-1.91.jar ] || mvn -q -B package -DskipTests
exec java $JAVA_OPTS -jar target/transportes-1.91.jar
