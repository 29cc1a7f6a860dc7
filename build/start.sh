#!/bin/bash
# Starts the program as its users do: the local hosts (stubs/hosts/hosts.sh), then the app under Robolectric
# from the manifest's launcher activity (src/test/java/com/dalnolin/app/StartScreen.java) until its data has
# come; writes what the first screen shows to target/start/screen.png and screen.txt; stops the hosts.
# Usage: build/start.sh [--follow LEAGUE:TEAM_ID] [--data DIR]
#   without --follow: a fresh install (onboarding); --follow NBA:nba-bos: a returning user who follows that team
#   --data DIR: the hosts take the data files found in DIR (hosts.sh, HOSTS_FILES); HOSTS_PREFIX: their ports
set -euo pipefail
cd "$(dirname "$0")/.."
follow=
while [ $# -gt 0 ]; do
    case "$1" in
        --follow) follow=$2; shift 2 ;;
        --data) export HOSTS_FILES=$(cd "$2" && pwd); shift 2 ;;
        *) echo "usage: $0 [--follow LEAGUE:TEAM_ID] [--data DIR]" >&2; exit 2 ;;
    esac
done
bash stubs/hosts/hosts.sh start
trap 'bash stubs/hosts/hosts.sh stop' EXIT
mvn -B -q test -Dhosts.prefix="${HOSTS_PREFIX:-51}" -Dtest=StartScreen -Dstart.follow="$follow"
cat target/start/screen.txt
echo "(target/start/screen.png, target/start/screen.txt)"
