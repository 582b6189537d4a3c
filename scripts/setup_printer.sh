#!/usr/bin/env bash
# Installs from Debian (when missing) and starts the program's output devices on this machine:
# - CUPS with the raw queue TERMICA (the CMD of office 01/1 in db/transportes_02_datos.sql), whose backend
#   stubs/impresora_archivo.sh writes each ESC/POS job to a file in $PRN_DIR (default /var/tmp/prn);
# - a PDF viewer (mupdf) with its desktop/mime association, so java.awt.Desktop.open opens the PDF guides.
# Running it again changes nothing.
set -e
cd "$(dirname "$0")/.."
PRN_DIR=${PRN_DIR:-/var/tmp/prn}
faltan=""
[ -x /usr/sbin/cupsd ] && command -v lpadmin >/dev/null || faltan="cups cups-client"
command -v lpr >/dev/null || faltan="$faltan cups-bsd"   # Java's print service hands each job to lpr
command -v mupdf >/dev/null || faltan="$faltan mupdf"
command -v update-desktop-database >/dev/null || faltan="$faltan desktop-file-utils"
if [ -n "$faltan" ]; then
  export DEBIAN_FRONTEND=noninteractive
  apt-get update -q && apt-get install -y -q --no-install-recommends $faltan
fi
update-desktop-database -q /usr/share/applications

install -m 755 stubs/impresora_archivo.sh /usr/lib/cups/backend/archivo
mkdir -p "$PRN_DIR" && chmod 1777 "$PRN_DIR"
if ! pgrep -x cupsd >/dev/null; then
  mkdir -p /run/cups && /usr/sbin/cupsd
  for i in $(seq 1 30); do lpstat -r 2>/dev/null | grep -qx "scheduler is running" && break; sleep 1; done
fi
lpadmin -p TERMICA -E -v "archivo:$PRN_DIR"
echo "Impresora TERMICA lista: cada trabajo queda en $PRN_DIR"
