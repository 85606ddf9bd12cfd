#!/usr/bin/env bash
# The start command: builds the app, starts the stand-ins and the app from its launcher under
# Robolectric, then follows the steps given as arguments (or in a file with -f FILE), e.g.
#   ./start.sh "signin rider@example.com"
# Steps: tap TEXT | more TEXT (the button at the end of the row that shows TEXT) | type FIELD=VALUE |
# back | wait | signin ACCOUNT | hold SECONDS | scroll (swipes
# the list shown up by a screen) | location LAT,LON | deny location (the phone's location: its latest
# fix, or the app's permission refused) | mail ADDRESS | pair (opens the pairing with a vehicle, as the
# pickup screen would) | code VEHICLE (types the code the vehicle shows, e.g. AB12CDE) | bank approve|refuse
# (answers the bank's page that the app opened). Prints the texts that show within the window after
# each step and saves target/start/step-N.png.
set -euo pipefail
cd "$(dirname "$0")"
mkdir -p target
if [ "${1:-}" = "-f" ]; then cp "$2" target/steps.txt; else printf '%s\n' "$@" > target/steps.txt; fi
mvn -q -B test -Dtest=start.StartCommand -Dsurefire.failIfNoSpecifiedTests=false \
  -Dsteps.file="$PWD/target/steps.txt" -DtrimStackTrace=false
