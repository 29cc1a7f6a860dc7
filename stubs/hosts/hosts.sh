#!/bin/bash
# Local stand-ins for the app's servers: one firebase-server per Firebase database (nba 5101, mlb 5102,
# nfl 5103, olympic 5104, versions 5105; data from firebase-*.json with dates moved to today) and
# parse-server (http://localhost:5120/parse, app id dalnolin) on PostgreSQL (port 5121), seeded from
# parse-seed.json, and the app's REST server (stubs/rest-server, http://localhost:5110/).
# Facebook's sign-in: facebook.js (the login dialog and /me, port 5140) with the users of facebook.json.
# Needs node/npm and Debian's postgresql.
# HOSTS_PREFIX (default 51) gives the first two digits of every port, so runs side by side don't clash.
# HOSTS_FILES=DIR takes each data file found in DIR (firebase-<db>.json, parse-seed.json, data.json of the
# REST server, facebook.json) instead of the one here.
# Usage: hosts.sh start [DATA_DIR]   starts them in the background and waits until each answers
#        hosts.sh stop [DATA_DIR]
set -e
HERE=$(cd "$(dirname "$0")" && pwd)
P=${HOSTS_PREFIX:-51}
DATA=$(mkdir -p "${2:-${TMPDIR:-/tmp}/dalnolin-hosts-$P}" && cd "${2:-${TMPDIR:-/tmp}/dalnolin-hosts-$P}" && pwd)
BIN=$HERE/node_modules/.bin
pick() { if [ -f "${HOSTS_FILES:-/nonexistent}/$2" ]; then echo "$HOSTS_FILES/$2"; else echo "$1/$2"; fi; }
PG=$(ls -d /usr/lib/postgresql/*/bin | sort -V | tail -n 1)
PG_PORT=${P}21
APP_ID=dalnolin
MASTER_KEY=dalnolin-local-master
AS=
if [ "$(id -u)" = 0 ]; then AS="runuser -u postgres --"; fi

wait_for() { # URL [CURL_OPTION]
    for _ in $(seq 1 90); do
        if curl -s $2 -o /dev/null "$1"; then return 0; fi
        sleep 1
    done
    echo "hosts.sh: no answer from $1 (logs in $DATA)" >&2
    return 1
}

stop_all() {
    for pidfile in "$DATA"/*.pid; do
        [ -f "$pidfile" ] || continue
        pid=$(cat "$pidfile")
        rm -f "$pidfile"
        kill "$pid" 2>/dev/null || continue
        for _ in $(seq 1 50); do kill -0 "$pid" 2>/dev/null || break; sleep 0.1; done
    done
    if [ -f "$DATA/pg/postmaster.pid" ]; then $AS "$PG/pg_ctl" -D "$DATA/pg" -m fast -w stop >/dev/null; fi
}

case "$1" in
start)
    stop_all
    if [ ! -d "$HERE/node_modules" ]; then (cd "$HERE" && npm ci --no-audit --no-fund); fi
    for db in nba:${P}01 mlb:${P}02 nfl:${P}03 olympic:${P}04 versions:${P}05; do
        name=${db%:*}
        port=${db#*:}
        node "$HERE/hosts.js" dates "$(pick "$HERE" firebase-$name.json)" "$DATA/firebase-$name.json"
        "$BIN/firebase-server" -p "$port" -n "localhost:$port" -f "$DATA/firebase-$name.json" >"$DATA/firebase-$name.log" 2>&1 &
        echo $! >"$DATA/firebase-$name.pid"
    done
    if [ ! -f "$DATA/pg/PG_VERSION" ]; then
        mkdir -p "$DATA/pg"
        if [ -n "$AS" ]; then chown postgres "$DATA/pg"; fi
        $AS "$PG/initdb" -D "$DATA/pg" -U postgres -A trust -E UTF8 --no-locale >"$DATA/initdb.log"
    fi
    $AS "$PG/pg_ctl" -D "$DATA/pg" -l "$DATA/pg/server.log" -w \
        -o "-p $PG_PORT -k $DATA/pg -c listen_addresses=localhost" start >/dev/null
    PGOPTIONS="-c client_min_messages=warning" "$PG/dropdb" -h localhost -p $PG_PORT -U postgres --if-exists parse
    "$PG/createdb" -h localhost -p $PG_PORT -U postgres parse
    rm -rf "$DATA/files"
    (cd "$DATA" && exec "$BIN/parse-server" --appId $APP_ID --masterKey $MASTER_KEY --port ${P}20 --mountPath /parse \
        --serverURL http://localhost:${P}20/parse --databaseURI postgres://postgres@localhost:$PG_PORT/parse \
        --filesAdapter '{"module":"@parse/fs-files-adapter"}' --fileUpload '{"enableForPublic":true}' \
        >"$DATA/parse.log" 2>&1) &
    echo $! >"$DATA/parse.pid"
    PARSE_MASTER_KEY=$MASTER_KEY node "$HERE/../rest-server/server.js" --port ${P}10 --data "$(pick "$HERE/../rest-server" data.json)" --parse http://localhost:${P}20/parse/ >"$DATA/rest.log" 2>&1 &
    echo $! >"$DATA/rest.pid"
    node "$HERE/facebook.js" --port ${P}40 --data "$(pick "$HERE" facebook.json)" >"$DATA/facebook.log" 2>&1 &
    echo $! >"$DATA/facebook.pid"
    for port in ${P}01 ${P}02 ${P}03 ${P}04 ${P}05 ${P}10 ${P}40; do wait_for http://localhost:$port; done
    wait_for http://localhost:${P}20/parse/health -f
    node "$HERE/hosts.js" seed "$(pick "$HERE" parse-seed.json)" http://localhost:${P}20/parse $APP_ID $MASTER_KEY
    ;;
stop)
    stop_all
    ;;
*)
    echo "usage: $0 start|stop [DATA_DIR]" >&2
    exit 2
    ;;
esac
