// Helper of hosts.sh, the local stand-ins for the app's Firebase databases and Parse server.
//   node hosts.js dates SRC DST             copies a Firebase data file; each date_time/datetime (seconds
//                                           after today's local midnight) becomes epoch seconds, or epoch
//                                           milliseconds under "bettings", as BettingDataMapper reads them.
//   node hosts.js seed FILE URL APP_ID KEY  creates each class of FILE (its fields, then its rows) through
//                                           the Parse REST API at URL; keys starting with "_" are skipped;
//                                           a File field's file, beside FILE or else beside this script,
//                                           is uploaded first.
const fs = require('fs');
const path = require('path');
const [cmd, src, dst, appId, masterKey] = process.argv.slice(2);

if (cmd === 'dates') {
    const day = new Date();
    day.setHours(0, 0, 0, 0);
    const midnight = day.getTime() / 1000;
    const shift = (node, ms) => {
        for (const key in node) {
            if (node[key] !== null && typeof node[key] === 'object') shift(node[key], ms || key === 'bettings');
            else if ((key === 'date_time' || key === 'datetime') && typeof node[key] === 'number')
                node[key] = (node[key] + midnight) * (ms ? 1000 : 1);
        }
    };
    const data = JSON.parse(fs.readFileSync(src, 'utf8'));
    shift(data, false);
    fs.writeFileSync(dst, JSON.stringify(data));
} else if (cmd === 'seed') {
    const headers = {'X-Parse-Application-Id': appId, 'X-Parse-Master-Key': masterKey, 'Content-Type': 'application/json'};
    const post = async (path, body) => {
        const res = await fetch(dst + path, {method: 'POST', headers, body: JSON.stringify(body)});
        if (!res.ok) throw new Error(`POST ${path}: ${res.status} ${await res.text()}`);
    };
    // A File field names a file beside FILE, or else beside this script; it is uploaded, and the row takes
    // the name the server gives it.
    const upload = async name => {
        const beside = path.join(path.dirname(src), name);
        const res = await fetch(dst + '/files/' + name, {method: 'POST', headers,
            body: fs.readFileSync(fs.existsSync(beside) ? beside : path.join(__dirname, name))});
        if (!res.ok) throw new Error(`upload ${name}: ${res.status} ${await res.text()}`);
        return (await res.json()).name;
    };
    (async () => {
        for (const [className, {fields = {}, rows = []}] of Object.entries(JSON.parse(fs.readFileSync(src, 'utf8')))) {
            if (className.startsWith('_')) continue;
            await post('/schemas/' + className, {className, fields});
            for (const row of rows) {
                for (const key in row) if (row[key].__type === 'File') row[key].name = await upload(row[key].name);
                await post('/classes/' + className, row);
            }
        }
    })().catch(e => { console.error(e.message); process.exit(1); });
} else {
    console.error('usage: node hosts.js dates SRC DST | seed FILE URL APP_ID MASTER_KEY');
    process.exit(2);
}
