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
# Stand-ins of the outside services, each on the port of its address in the settings (or in a
# -Dkey=value of JAVA_OPTS), unless something already listens there. Logs: target/<name>.log.
CONF=src/main/resources/transportes.properties
suplente() {   # $1 = settings key of the address, $2 = stand-in, then its arguments
  local url=$(printf '%s\n' $JAVA_OPTS | grep "^-D$1=" | cut -d= -f2-)
  [ -n "$url" ] || url=$(grep "^$1=" "$CONF" | cut -d= -f2-)
  local puerto=$(echo "$url" | sed -E 's#^[a-z]+://[^/:]+:([0-9]+).*#\1#')
  local prog=$2; shift 2
  (echo > /dev/tcp/127.0.0.1/$puerto) 2>/dev/null && return
  nohup java "stubs/$prog.java" "$puerto" "$@" > "target/$prog.log" 2>&1 &
}
suplente ws.numeracion.url ServidorNumeracion stubs/consecutivos.properties
suplente geocode.url ServidorGeocodificacion stubs/direcciones.csv
suplente update.url ServidorActualizacion target/transportes-1.91.jar
exec java $JAVA_OPTS -jar target/transportes-1.91.jar
