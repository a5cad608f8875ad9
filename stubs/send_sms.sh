#!/bin/sh
# Stand-in for the SMS gateway, which cannot be had here: it sends nothing. It takes a number, a
# message and a template and appends one record of them to the file outbox beside it.
# usage: sh send_sms.sh NUMBER MESSAGE TEMPLATE
[ $# -eq 3 ] || { echo "usage: sh send_sms.sh NUMBER MESSAGE TEMPLATE" >&2; exit 2; }
printf 'TO: %s\nTEMPLATE: %s\nMESSAGE: %s\n--\n' "$1" "$3" "$2" >> "$(dirname "$0")/outbox"
