#!/bin/bash
# Builds the app and runs every test, with the local hosts (stubs/hosts) up for the run.
set -euo pipefail
cd "$(dirname "$0")/.."
bash stubs/hosts/hosts.sh start
trap 'bash stubs/hosts/hosts.sh stop' EXIT
mvn -B test -Dhosts.prefix="${HOSTS_PREFIX:-51}"
