#!/usr/bin/env bash
# Installs Firebird 3 from Debian if missing, starts it, and creates INITOPEN and TRANSPORTES
# from db/*.sql (dropping any earlier copy; with --si-falta only those that do not exist yet).
# Paths, user and password come from the settings file.
set -e
SI_FALTA=$1
cd "$(dirname "$0")/.."
CONF=src/main/resources/transportes.properties
prop() { grep "^$1=" "$CONF" | head -1 | cut -d= -f2-; }
DB_USER=$(prop db.user); DB_PASS=$(prop db.password)
DB_INIT=${DB_INITOPEN:-$(prop db.initopen)}; DB_TRS=${DB_TRANSPORTES:-$(prop db.transportes)}

if ! command -v isql-fb >/dev/null || [ ! -x /usr/sbin/fbguard ]; then
  export DEBIAN_FRONTEND=noninteractive
  apt-get update -q && apt-get install -y -q firebird3.0-server firebird3.0-utils
fi
if ! pgrep -x firebird >/dev/null; then
  mkdir -p /run/firebird3.0 && chown firebird:firebird /run/firebird3.0
  su -s /bin/sh firebird -c "/usr/sbin/fbguard -daemon -forever"
  for i in $(seq 1 30); do (echo > /dev/tcp/127.0.0.1/3050) 2>/dev/null && break; sleep 1; done
fi
# SYSDBA takes the settings' password (the install draws a random one into SYSDBA.password).
con_clave() {   # runs $2 in a scratch database opened with password $1
  echo "CREATE DATABASE 'localhost:/tmp/fb_clave.fdb' USER 'SYSDBA' PASSWORD '$1'; $2 DROP DATABASE;" | isql-fb -q
}
if ! con_clave "$DB_PASS" "" >/dev/null 2>&1; then
  rm -f /tmp/fb_clave.fdb; . /etc/firebird/3.0/SYSDBA.password
  con_clave "$ISC_PASSWORD" "ALTER USER SYSDBA PASSWORD '$DB_PASS'; COMMIT;"
  sed -i "s/^ISC_PASSWORD=.*/ISC_PASSWORD=\"$DB_PASS\"/" /etc/firebird/3.0/SYSDBA.password
fi

crear() {   # $1 = database path, then its SQL files
  local db=$1; shift
  [ "$SI_FALTA" = "--si-falta" ] && [ -f "$db" ] && return
  mkdir -p "$(dirname "$db")"; chown firebird:firebird "$(dirname "$db")"
  rm -f "$db"
  echo "CREATE DATABASE 'localhost:$db' USER '$DB_USER' PASSWORD '$DB_PASS' DEFAULT CHARACTER SET ISO8859_1;" | isql-fb -q
  for f in "$@"; do
    out=$(isql-fb -q -b -ch ISO8859_1 -user "$DB_USER" -password "$DB_PASS" -i "$f" "localhost:$db" 2>&1) || { echo "$f: $out"; exit 1; }
    [ -z "$out" ] || echo "$out"
  done
}
crear "$DB_INIT" db/initopen*.sql
crear "$DB_TRS" db/transportes*.sql
echo "Bases listas: $DB_INIT $DB_TRS"
