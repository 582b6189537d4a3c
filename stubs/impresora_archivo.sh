#!/bin/sh
# Stand-in for the office's thermal ESC/POS printer: a CUPS backend ("archivo") that writes each job,
# byte for byte, to a file in the folder of its device URI: archivo:/var/tmp/prn -> /var/tmp/prn/<queue>-<job>.prn.
# scripts/setup_printer.sh installs it as /usr/lib/cups/backend/archivo and adds the raw queue TERMICA.
# CUPS calls it with no arguments to list it, and with "job user title copies options [file]" to print.
umask 022
if [ $# -eq 0 ]; then
  echo 'direct archivo "Unknown" "Impresora termica (archivo)"'
  exit 0
fi
DIR=${DEVICE_URI#archivo:}
mkdir -p "$DIR"
if [ -n "$6" ]; then cat "$6"; else cat; fi > "$DIR/$PRINTER-$1.prn" || exit 1
echo "INFO: trabajo $1 escrito en $DIR/$PRINTER-$1.prn" >&2
exit 0
