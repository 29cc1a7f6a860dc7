// Plain stand-in for Facebook's sign-in, which is not rebuilt: the login web dialog and the Graph API's /me,
// enough for the served Facebook SDK (pointed at it by FacebookSdk.setFacebookDomain) to log in a user of
// facebook.json. Node standard library only; tokens live in memory. It makes no key and checks nothing:
// the dialog signs in the file's first user at once, and the signed_request it hands back carries no signature.
//   GET /<version>/dialog/oauth?redirect_uri=URI  302 to URI#access_token=...&expires_in=...&signed_request=...
//   GET /<version>/me?access_token=T&fields=a,b   the fields of T's user (id and name without fields)
// Start: node stubs/hosts/facebook.js [--port 5140] [--data FILE]
'use strict';
const http = require('http'), fs = require('fs'), path = require('path'), crypto = require('crypto');

const argv = process.argv.slice(2);
const arg = (name, def) => (argv.indexOf('--' + name) >= 0 ? argv[argv.indexOf('--' + name) + 1] : def);
const users = JSON.parse(fs.readFileSync(arg('data', path.join(__dirname, 'facebook.json')), 'utf8')).users;
const tokens = {};

http.createServer((req, res) => {
  const url = new URL(req.url, 'http://localhost'), q = Object.fromEntries(url.searchParams);
  const send = (code, body) => {
    res.writeHead(code, { 'Content-Type': 'application/json' });
    res.end(JSON.stringify(body));
  };
  if (/^(\/v[\d.]+)?\/dialog\/oauth$/.test(url.pathname) && q.redirect_uri) {
    const token = crypto.randomBytes(16).toString('hex'), user = users[0];
    tokens[token] = user;
    const answer = new URLSearchParams({ access_token: token, expires_in: 60 * 24 * 3600,
      signed_request: '.' + Buffer.from(JSON.stringify({ user_id: user.id })).toString('base64') });
    res.writeHead(302, { Location: q.redirect_uri + '#' + answer });
    return res.end();
  }
  if (/^(\/v[\d.]+)?\/me$/.test(url.pathname)) {
    const user = tokens[q.access_token];
    if (!user) return send(400, { error: { message: 'Invalid OAuth access token.', type: 'OAuthException', code: 190 } });
    return send(200, Object.fromEntries((q.fields || 'id,name').split(',').filter(f => f in user).map(f => [f, user[f]])));
  }
  send(404, { error: { message: 'Unknown path components: ' + url.pathname, type: 'OAuthException', code: 2500 } });
}).listen(+arg('port', 5140), () => console.log('Facebook stand-in listening on port ' + arg('port', 5140)));
