#!/bin/sh
# Stand-in for the office's thermal ESC/POS printer: a CUPS backend ("archivo") that writes each job,
# byte for byte, to files in the folder of its device URI, one file per receipt the cutter would cut
# (each piece ends with the ESC/POS cut GS V): archivo:/var/tmp/prn -> /var/tmp/prn/<queue>-<job>-<n>.prn.
# scripts/setup_printer.sh installs it as /usr/lib/cups/backend/archivo and adds the raw queue TERMICA.
# CUPS calls it with no arguments to list it, and with "job user title copies options [file]" to print.
umask 022
if [ $# -eq 0 ]; then
  echo 'direct archivo "Unknown" "Impresora termica (archivo)"'
  exit 0
fi
DIR=${DEVICE_URI#archivo:}
mkdir -p "$DIR"
if [ -n "$6" ]; then cat "$6"; else cat; fi | perl -0777 -e '
  my ($base) = @ARGV; my $n = 0; local $/; my $job = <STDIN>;
  for my $corte ($job =~ /(.*?\x1dV(?:[\x00\x01\x30\x31]|[\x41\x42].)|.+\z)/gs) {
    $n++; open(my $f, ">", "$base-$n.prn") or exit 1; binmode $f; print $f $corte; close $f;
  }' "$DIR/$PRINTER-$1" || exit 1
echo "INFO: trabajo $1 escrito en $DIR/$PRINTER-$1-*.prn" >&2
exit 0
