// Replacement server for the app's own REST API (com.dalnolin.rest.RestApi, built by RestProvider).
// State lives in memory, seeded from data.json; every answer is computed from it. Node standard library only.
// Times are Unix seconds; in the data file a time <= 0 means "that many seconds before start".
// Users unknown to the data file are looked up once in Parse (class CPUser) and then kept here.
// Start: node stubs/rest-server/server.js [--port 5110] [--data FILE] [--parse URL]
'use strict';
const http = require('http'), fs = require('fs'), path = require('path'), crypto = require('crypto');

const argv = process.argv.slice(2);
const arg = (name, def) => (argv.indexOf('--' + name) >= 0 ? argv[argv.indexOf('--' + name) + 1] : def);
const PORT = +arg('port', 5110), PARSE = arg('parse', 'http://localhost:5120/parse/');
const now = () => Math.floor(Date.now() / 1000), START = now();
const TIMES = ['created_at', 'createdAt', 'created', 'datetime'];
const db = JSON.parse(fs.readFileSync(arg('data', path.join(__dirname, 'data.json')), 'utf8'),
    (k, v) => (TIMES.includes(k) && typeof v === 'number' && v <= 0 ? START + v : v));
for (const k of ['users', 'transaction_types', 'transactions', 'rates', 'store_items', 'orders', 'articles', 'article_likes',
    'tweets', 'threads', 'comments', 'comment_likes', 'matches', 'bets', 'predictions', 'answers']) db[k] = db[k] || [];
const media = {};

// ---- helpers
class HttpError extends Error { constructor(code, body) { super(); this.code = code; this.body = body; } }
const fail = (msg, code = 400) => { throw new HttpError(code, code === 400 ? { non_field_errors: [msg] } : { detail: msg }); };
const sha = s => crypto.createHash('sha256').update(String(s)).digest('hex');
const checkHash = (value, hash) => { if (!value || sha(value) !== hash) fail('Invalid hash.', 403); };
const ALNUM = 'ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789';
const oid = () => Array.from(crypto.randomBytes(10), b => ALNUM[b % 62]).join('');
const nextId = list => list.reduce((m, x) => Math.max(m, +x.id || 0), 0) + 1;
const int = (v, def) => (v === undefined || v === null || v === '' ? def : Number.isInteger(+v) ? +v : fail('Not a whole number: ' + v));
const page = (list, q) => list.slice(int(q.offset, 0), int(q.offset, 0) + int(q.limit, 20));
const byTimeDesc = key => (a, b) => b[key] - a[key];

// ---- users, points (the sum of the user's transactions) and coins
const userById = id => db.users.find(u => u.objectId === id);
async function user(id) {
  if (!id) fail('user_id is required.');
  if (userById(id)) return userById(id);
  const headers = { 'X-Parse-Application-Id': 'dalnolin' };
  if (process.env.PARSE_MASTER_KEY) headers['X-Parse-Master-Key'] = process.env.PARSE_MASTER_KEY;
  const r = await fetch(PARSE + 'classes/CPUser/' + encodeURIComponent(id), { headers }).catch(() => null);
  if (!r || !r.ok) fail('Unknown user.', 404);
  const p = await r.json(), u = { objectId: id, clutch_coins: 0 };
  for (const k of USER_KEYS) if (typeof p[k] === 'string') u[k] = p[k];
  return userById(id) || (db.users.push(u), u);
}
const USER_KEYS = ['facebookId', 'email', 'avatarUrl', 'firstName', 'lastName', 'username', 'parsedFacebookId'];
const points = id => db.transactions.reduce((s, t) => (t.user_id === id ? s + t.points_change : s), 0);
const userJson = (u, karma = points(u.objectId)) => {
  const o = { objectId: u.objectId, karmaPoints: karma };
  for (const k of USER_KEYS) o[k] = u[k] === undefined ? null : u[k];
  return o;
};
const typeOf = alias => db.transaction_types.find(t => t.alias === alias);
const addTx = (user_id, alias, points_change) =>
  db.transactions.push({ user_id, alias, points_change, created_at: now() });
const rateAt = t => db.rates.filter(r => r.created_at <= t).reduce((a, r) => (!a || r.created_at >= a.created_at ? r : a), null);

// ---- matches, bets and predictions; finished matches settle their open bets and answered predictions
const match = id => db.matches.find(m => m.id === id);
const FINAL = ['closed', 'complete'], OPEN = ['created', 'scheduled', 'time-tbd', 'time_to_be_decided', 'unnecessary']; // as app/betting/MatchInfo
function betOutcome(b, m) { // 1 won, 0 push, -1 lost
  const home = m.home_team_game_score, away = m.away_team_game_score;
  if (b.bet_type === 'over_under') return Math.sign(b.bet_condition >= 0 ? home + away - b.bet_condition : -b.bet_condition - home - away);
  const mine = b.team_id === m.home_team_id ? home : away, theirs = b.team_id === m.home_team_id ? away : home;
  return Math.sign(mine - theirs + (b.bet_type === 'spread' ? b.bet_condition : 0));
}
function prize(b) { // the app's own formula (BettingPresenter.calculatePrizeCps)
  const p = b.points_amount, ml = b.bet_condition;
  const reward = b.bet_type === 'money_line' ? (ml > 0 ? ml / 100 * p : p * (100 / ml * -1)) : p;
  return Math.ceil(reward * 0.9 + p);
}
function settle() {
  for (const b of db.bets) {
    const m = match(b.game_id);
    if (!b.open || !m || !FINAL.includes(m.status)) continue;
    const r = betOutcome(b, m);
    Object.assign(b, { open: false, home_team_game_score: m.home_team_game_score, away_team_game_score: m.away_team_game_score });
    b.prize = r > 0 ? prize(b) : r === 0 ? b.points_amount : 0;
    if (b.prize) addTx(b.user_id, r > 0 ? 'bet_won' : 'bet_refund', b.prize);
  }
  for (const a of db.answers) {
    const { p, ans } = findAnswer(a.answer_id);
    if (a.paid || !ans || ans.is_right == null) continue;
    a.paid = true;
    if (ans.is_right) addTx(a.user_id, 'prediction_won', p.prize || 0);
  }
}
const betJson = b => ({ ...b, id: undefined });
function findAnswer(id) {
  for (const p of db.predictions) for (const ans of p.answers || []) if (ans.id === id) return { p, ans };
  return {};
}
const answerJson = a => {
  const { p, ans } = findAnswer(a.answer_id);
  return { answer_id: a.answer_id, prediction_id: p.id, game_id: p.game_id, user_id: a.user_id,
    type: ans.is_right == null ? 'new' : ans.is_right ? 'correct' : 'wrong' };
};

// ---- articles, tweets, threads and comments
const article = id => db.articles.find(a => String(a.id) === String(id));
const likeOf = (id, uid) => (db.article_likes.find(l => String(l.article_id) === String(id) && l.user_id === uid) || {}).like_state || 0;
const thread = (type, sourceId) => db.threads.find(t => t.type === type && t.sourceId === String(sourceId));
const threadComments = t => (t ? db.comments.filter(c => c.threadId === t.objectId) : []);
function articleJson(a, uid) {
  const likes = db.article_likes.filter(l => String(l.article_id) === String(a.id));
  const o = { ...a, upvotes_count: likes.filter(l => l.like_state === 1).length, downvotes_count: likes.filter(l => l.like_state === -1).length,
    comments_count: threadComments(thread('news', a.source)).length, like_state: likeOf(a.id, uid) };
  delete o.team_ids;
  return o;
}
const forTeams = (ids, teamIds) => !teamIds || ids.some(id => teamIds.split(',').includes(String(id)));
function ensureThread(type, sourceId) {
  if (!type || !sourceId) fail('threadType and threadSourceId are required.');
  let t = thread(type, sourceId);
  if (!t) {
    const a = type === 'news' ? db.articles.find(x => x.source === String(sourceId)) : null; // news threads are keyed by the article's source
    t = { objectId: oid(), type, sourceId: String(sourceId), title: a ? a.title : null, description: a ? a.description : null,
      author: a ? a.author : null, coverUrl: a ? a.cover : null };
    db.threads.push(t);
  }
  return t;
}
const threadJson = t => ({ objectId: t.objectId, sourceId: t.sourceId, title: t.title, description: t.description, author: t.author, coverUrl: t.coverUrl });
const comment = id => db.comments.find(c => c.objectId === id) || fail('Unknown comment.', 404);
function commentJson(c, uid) {
  const likes = db.comment_likes.filter(l => l.commentId === c.objectId);
  const up = likes.filter(l => l.likeState === 1).length, down = likes.filter(l => l.likeState === -1).length;
  const o = { objectId: c.objectId, createdAt: new Date(c.createdAt * 1000).toISOString(), comment: c.comment,
    author: userJson(userById(c.authorId)), thread: threadJson(db.threads.find(t => t.objectId === c.threadId)),
    likesCount: up, dislikesCount: down, popularityFactor: up - down, media: c.media || [] };
  if (c.repliedCommentId) o.repliedComment = { objectId: c.repliedCommentId };
  if (c.repliedReplyId) o.repliedReply = { objectId: c.repliedReplyId };
  if (c.repliedAuthorId) o.repliedAuthor = userJson(userById(c.repliedAuthorId));
  if (uid) o.likeState = (likes.find(l => l.userId === uid) || {}).likeState || 0;
  return o;
}
const repliesOf = c => db.comments.filter(r => r.repliedCommentId === c.objectId).sort((a, b) => a.createdAt - b.createdAt);
async function newComment(b, extra) {
  const author = await user(b.authorId), t = db.threads.find(x => x.objectId === b.threadId) || fail('Unknown thread.');
  if (!String(b.comment || '').trim() && !(b.media || []).length) fail('The comment is empty.');
  const c = { objectId: oid(), threadId: t.objectId, authorId: author.objectId, comment: String(b.comment || ''),
    createdAt: Date.now() / 1000, media: (b.media || []).map(m => ({ objectId: oid(), ...m })), ...extra };
  db.comments.push(c);
  if (typeOf('comment')) addTx(author.objectId, 'comment', typeOf('comment').points_change);
  return c;
}

// ---- multipart form data (postUser)
function multipart(buf, type) {
  const boundary = Buffer.from('--' + (/boundary=("?)([^";]+)\1/.exec(type) || [])[2]), parts = {};
  for (let i = buf.indexOf(boundary); i >= 0;) {
    const next = buf.indexOf(boundary, i + boundary.length);
    if (next < 0) break;
    const part = buf.slice(i + boundary.length + 2, next - 2), sep = part.indexOf('\r\n\r\n');
    const head = part.slice(0, sep).toString(), name = (/name="([^"]*)"/.exec(head) || [])[1];
    if (name) parts[name] = { data: part.slice(sep + 4), filename: (/filename="([^"]*)"/.exec(head) || [])[1],
      type: (/content-type:\s*(\S+)/i.exec(head) || [])[1] };
    i = next;
  }
  return parts;
}

// ---- routes: [method, path, handler(query, body, req)] -> response object, or [status, object]
const routes = [
  ['GET', 'users/:id', async (q, b, r, id) => { checkHash(q.package, q.hash); return userJson(await user(id)); }],
  ['POST', 'users', async (q, b, req) => {
    const f = Buffer.isBuffer(b) ? multipart(b, req.headers['content-type'] || '') : fail('Expected multipart/form-data.'), val = k => (f[k] ? f[k].data.toString() : undefined);
    const u = await user(val('objectId')), username = val('username');
    if (username !== undefined && db.users.some(o => o !== u && o.username && o.username.toLowerCase() === username.toLowerCase())) {
      return [407, { username: ['This username is already taken.'] }];
    }
    for (const k of ['firstName', 'lastName', 'username']) if (val(k) !== undefined) u[k] = val(k);
    if (f.avatar) {
      const name = oid() + path.extname(f.avatar.filename || '');
      media[name] = f.avatar;
      u.avatarUrl = 'http://' + req.headers.host + '/media/' + name;
    }
    return userJson(u);
  }],
  ['GET', 'media/:name', (q, b, r, name) => media[name] || fail('Not found.', 404)],
  ['GET', 'wallet', async q => ({ user_id: q.user_id, clutch_coins_amount: new Float((await user(q.user_id)).clutch_coins) })],
  ['GET', 'users/:id/points', async (q, b, r, id) => {
    checkHash(q.user_id, q.hash);
    if (q.user_id !== id) fail('Not allowed.', 403);
    await user(id);
    const from = int(q.from, 0), to = int(q.to, now()), txs = db.transactions.filter(t => t.user_id === id).sort((a, b) => a.created_at - b.created_at);
    let value = txs.filter(t => t.created_at <= from).reduce((s, t) => s + t.points_change, 0);
    const out = [{ value, created_at: from }];
    for (const t of txs) if (t.created_at > from && t.created_at <= to) out.push({ value: (value += t.points_change), created_at: t.created_at });
    return out.concat({ value, created_at: to });
  }],
  ['GET', 'conversion/rate', async q => {
    await user(q.user_id);
    const from = int(q.from, 0), to = int(q.to, now()), rate = rateAt(now()) || fail('No conversion rate.');
    const chart = db.rates.filter(r => r.created_at >= from && r.created_at <= to).sort((a, b) => a.created_at - b.created_at);
    return { rate: rate.value, chart_infos: chart.length ? chart : [{ created_at: to, value: rate.value }] };
  }],
  ['POST', 'conversion', async (q, b) => {
    const u = await user(b.user_id), cp = int(b.points_change), rate = rateAt(now()) || fail('No conversion rate.');
    if (!(cp > 0)) fail('Enter a positive number of points.');
    if (cp > points(u.objectId)) fail('Not enough points.');
    const cc = Math.round(cp * rate.value * 1e6) / 1e6;
    u.clutch_coins = Math.round(((u.clutch_coins || 0) + cc) * 1e6) / 1e6;
    addTx(u.objectId, 'conversion', -cp);
    return { user_id: u.objectId, points_change: cp, clutch_coins_change: cc, clutch_coins_amount: new Float(u.clutch_coins), rate: rate.value };
  }],
  ['POST', 'triggers', async (q, b) => {
    const u = await user(b.user_id), t = typeOf(b.alias);
    if (!t || !t.trigger) fail('Unknown trigger.');
    addTx(u.objectId, t.alias, t.points_change);
    return [201, { user_id: u.objectId, alias: t.alias, points_change: t.points_change }];
  }],
  ['GET', 'faq', q => { checkHash(q.package, q.hash); return { faq: db.faq }; }],
  ['GET', 'betting/faq', () => ({ faq: db.betting_faq })],
  ['GET', 'transactions/types', q => {
    checkHash(q.package, q.hash);
    return db.transaction_types.filter(t => !t.hidden).map(t => ({ alias: t.alias, title: t.title, image_url: t.image_url, points_change: t.points_change, category: t.category }));
  }],
  ['GET', 'transactions', async q => {
    const u = await user(q.user_id), before = int(q.before, now());
    const list = db.transactions.filter(t => t.user_id === u.objectId && t.created_at <= before).sort(byTimeDesc('created_at'));
    return { results: page(list, q).map(t => ({ title: (typeOf(t.alias) || {}).title || t.alias,
      image_url: (typeOf(t.alias) || {}).image_url || null, points_change: t.points_change, created_at: t.created_at })) };
  }],
  ['GET', 'store/items', async q => {
    await user(q.user_id);
    const items = db.store_items.filter(i => q.promoted === undefined || !!i.promoted === (q.promoted === 'true'));
    return { items: items.map(i => ({ id: i.id, title: i.title, description: i.description, image_url: i.image_url, price: i.price,
      additional_field_placeholder: i.additional_field_placeholder || '' })) };
  }],
  ['POST', 'store/orders', async (q, b) => {
    const u = await user(b.user_id), item = db.store_items.find(i => String(i.id) === String(b.item_id)) || fail('Unknown item.');
    for (const k of ['email', 'first_name', 'last_name', 'address', 'country', 'city', 'zip_code', 'phone']) if (!b[k]) fail(k + ' is required.');
    if (item.additional_field_placeholder && !b.additional_field_value) fail(item.additional_field_placeholder + ' is required.');
    if ((u.clutch_coins || 0) < item.price) fail('Not enough CC.');
    u.clutch_coins = Math.round((u.clutch_coins - item.price) * 1e6) / 1e6;
    const order = { ...b, id: nextId(db.orders), price: item.price, created_at: now() };
    db.orders.push(order);
    return [201, order];
  }],
  ['GET', 'leaderboards', async q => {
    checkHash(q.package, q.hash);
    const since = now() - ({ day: 86400, week: 7 * 86400, month: 30 * 86400, all: Infinity }[q.period] || fail('Unknown period.'));
    if (!['all', 'betting', 'comments'].includes(q.type)) fail('Unknown type.');
    if (q.user_id) await user(q.user_id);
    const score = {};
    for (const t of db.transactions) {
      const board = (typeOf(t.alias) || {}).board;
      if (t.created_at >= since && board && (q.type === 'all' || board === q.type)) score[t.user_id] = (score[t.user_id] || 0) + t.points_change;
    }
    const ranked = db.users.map(u => userJson(u, score[u.objectId] || 0))
      .sort((a, b) => b.karmaPoints - a.karmaPoints || String(a.firstName).localeCompare(String(b.firstName)))
      .map((u, i) => ({ ...u, place: i + 1 }));
    return { count: ranked.length, results: page(ranked, q), my_user: ranked.find(u => u.objectId === q.user_id) || null };
  }],
  ['GET', 'news', q => {
    const list = db.tweets.filter(t => forTeams([t.team_id], q.team_ids) && (q.datetime === undefined || t.datetime < +q.datetime));
    return { results: list.sort(byTimeDesc('datetime')).slice(0, int(q.limit, 20)) };
  }],
  ['GET', 'news/teams', q => {
    const items = db.articles.filter(a => forTeams(a.team_ids || [], q.team_ids)).map(a => ({ ...articleJson(a), object_type: 'article', t: a.created }))
      .concat(db.tweets.filter(t => forTeams([t.team_id], q.team_ids)).map(t => ({ ...t, object_type: 'tweet', t: t.datetime })));
    return { count: items.length, results: page(items.sort(byTimeDesc('t')), q).map(i => ({ ...i, t: undefined })) };
  }],
  ['GET', 'articles', q => {
    const list = db.articles.filter(a => (!q.league || a.league === q.league) && (q.created === undefined || a.created < +q.created));
    return { count: list.length, results: list.sort(byTimeDesc('created')).slice(0, int(q.limit, 20)).map(a => articleJson(a, q.user_id)) };
  }],
  ['GET', 'articles/:id', (q, b, r, id) => articleJson(article(id) || fail('Not found.', 404), q.user_id)],
  ['POST', 'articles/like', async (q, b) => {
    const u = await user(b.user_id), a = article(b.article_id) || fail('Unknown article.'), state = int(b.like_state);
    if (![-1, 0, 1].includes(state)) fail('like_state must be -1, 0 or 1.');
    db.article_likes = db.article_likes.filter(l => !(String(l.article_id) === String(a.id) && l.user_id === u.objectId));
    if (state) db.article_likes.push({ article_id: a.id, user_id: u.objectId, like_state: state });
    const o = articleJson(a, u.objectId);
    return { article_id: a.id, like_state: state, upvotes_count: o.upvotes_count, downvotes_count: o.downvotes_count };
  }],
  ['POST', 'comments', async (q, b) => {
    const t = ensureThread(b.threadType, b.threadSourceId), uid = b.userId;
    if (uid) await user(uid);
    let top = threadComments(t).filter(c => !c.repliedCommentId).sort(byTimeDesc('createdAt'));
    if (b.topOffsetCommentId) top = top.filter(c => c.createdAt > comment(b.topOffsetCommentId).createdAt);
    if (b.bottomOffsetCommentId) top = top.filter(c => c.createdAt < comment(b.bottomOffsetCommentId).createdAt);
    top = top.slice(0, int(b.limit, 20));
    const replies = [].concat(...top.map(repliesOf)), all = top.concat(replies);
    const likes = db.comment_likes.filter(l => uid && l.userId === uid && l.likeState && all.some(c => c.objectId === l.commentId))
      .map(l => ({ comment: { objectId: l.commentId }, likeState: l.likeState, user: userJson(userById(uid)) }));
    const r = { thread: threadJson(t), comments: top.map(c => commentJson(c)), replies: replies.map(c => commentJson(c)), likes };
    return { result: r, ...r }; // the app reads the first page under "result", later pages and polls at the top level
  }],
  ['POST', 'comments/counts', (q, b) => ({ threads: (b.threads || []).map(x =>
    ({ type: x.type, sourceId: x.sourceId, comments_count: threadComments(thread(x.type, x.sourceId)).length })) })],
  ['POST', 'comments/send', async (q, b) => ({ result: commentJson(await newComment(b, {})) })],
  ['POST', 'comments/reply', async (q, b) => {
    const parent = comment(b.repliedCommentId), replied = b.repliedReplyId ? comment(b.repliedReplyId) : parent;
    if (parent.repliedCommentId) fail('Replies go to a top-level comment.');
    await newComment(b, { repliedCommentId: parent.objectId, repliedReplyId: b.repliedReplyId ? replied.objectId : undefined, repliedAuthorId: replied.authorId });
    return { result: { ...commentJson(parent), replies: repliesOf(parent).map(c => commentJson(c)) } };
  }],
  ['POST', 'comments/like', async (q, b) => {
    const u = await user(b.userId), c = comment(b.commentId), state = int(b.likeState);
    if (![-1, 0, 1].includes(state)) fail('likeState must be -1, 0 or 1.');
    db.comment_likes = db.comment_likes.filter(l => !(l.commentId === c.objectId && l.userId === u.objectId));
    if (state) db.comment_likes.push({ commentId: c.objectId, userId: u.objectId, likeState: state });
    return { result: { comment: commentJson(c, u.objectId) } };
  }],
  ['POST', 'comments/delete', (q, b) => {
    const c = comment(b.commentId), gone = [c.objectId, ...repliesOf(c).map(r => r.objectId)];
    db.comments = db.comments.filter(x => !gone.includes(x.objectId));
    db.comment_likes = db.comment_likes.filter(l => !gone.includes(l.commentId));
    return { result: { objectId: c.objectId } };
  }],
  ['POST', 'bets', async (q, b) => {
    const u = await user(b.user_id), m = match(b.game_id) || fail('Unknown game.'), pts = int(b.points_amount), lines = m.lines || {};
    if (!OPEN.includes(m.status)) fail('Betting is closed for this game.');
    if (!(pts > 0)) fail('Enter a positive number of points.');
    if (pts > points(u.objectId)) fail('Not enough points.');
    let type = b.bet_type, team = b.team_id || null, cond;
    if (type === 'total_over' || type === 'total_under') {
      cond = lines.total_points == null ? null : (type === 'total_over' ? 1 : -1) * lines.total_points;
      type = 'over_under';
      team = null;
    } else if (type === 'money_line' || type === 'spread') {
      const side = team === m.home_team_id ? 'home' : team === m.away_team_id ? 'away' : fail('Unknown team.');
      cond = lines[side + (type === 'spread' ? '_points' : '_ml')];
    } else fail('Unknown bet type.');
    if (cond == null) fail('There is no line for this bet.');
    if (db.bets.some(x => x.user_id === u.objectId && x.game_id === m.id && x.bet_type === type)) fail('You have already placed this bet.');
    const bet = { id: nextId(db.bets), user_id: u.objectId, game_id: m.id, bet_type: type, team_id: team, points_amount: pts,
      bet_condition: cond, open: true, prize: 0, away_team_game_score: null, home_team_game_score: null,
      home_team_id: m.home_team_id, away_team_id: m.away_team_id, created_at: now() };
    db.bets.push(bet);
    addTx(u.objectId, 'bet', -pts);
    return [201, betJson(bet)];
  }],
  ['GET', 'bets', async q => {
    const u = await user(q.user_id);
    return db.bets.filter(b => b.user_id === u.objectId && b.game_id === q.game_id).map(betJson);
  }],
  ['GET', 'bets/history', async q => {
    const u = await user(q.user_id), before = int(q.before, now());
    return page(db.bets.filter(b => b.user_id === u.objectId && b.created_at <= before).sort(byTimeDesc('created_at')), q).map(betJson);
  }],
  ['POST', 'predictions/answers', async (q, b) => {
    const u = await user(b.user_id), { p } = findAnswer(b.answer_id);
    if (!p) fail('Unknown answer.');
    if (p.status !== 'available') fail('This prediction is closed.');
    if (db.answers.some(a => a.user_id === u.objectId && findAnswer(a.answer_id).p === p)) fail('You have already answered this prediction.');
    const a = { user_id: u.objectId, answer_id: b.answer_id, created_at: now() };
    db.answers.push(a);
    return [201, answerJson(a)];
  }],
  ['GET', 'predictions/answers', async q => {
    const u = await user(q.user_id);
    return db.answers.filter(a => a.user_id === u.objectId && (findAnswer(a.answer_id).p || {}).game_id === q.game_id).map(answerJson);
  }],
].map(([method, p, handler]) => [method, new RegExp('^' + p.replace(/:\w+/g, '([^/]+)') + '$'), handler]);

// ---- JSON with floats that stay floats (clutch_coins_amount is read as a Double)
class Float { constructor(v) { this.v = +v; } toJSON() { return '\u0000F' + this.v; } }
const toJson = o => JSON.stringify(o).replace(/"\\u0000F([^"]+)"/g, (s, v) => (/[.e]/i.test(v) ? v : v + '.0'));

http.createServer((req, res) => {
  const chunks = [];
  req.on('data', c => chunks.push(c));
  req.on('end', async () => {
    const url = new URL(req.url, 'http://localhost'), p = url.pathname.replace(/^\/+|\/+$/g, ''), q = Object.fromEntries(url.searchParams);
    let code = 200, out;
    try {
      settle();
      const route = routes.find(([m, re]) => m === req.method && re.test(p)) || fail('Not found.', 404);
      const buf = Buffer.concat(chunks), json = /json/.test(req.headers['content-type'] || '');
      const body = json ? (buf.length ? JSON.parse(buf) : {}) : buf;
      out = await route[2](q, body, req, ...route[1].exec(p).slice(1).map(decodeURIComponent));
      if (Array.isArray(out) && typeof out[0] === 'number' && out.length === 2) [code, out] = out;
    } catch (e) {
      if (!(e instanceof HttpError)) console.error(e);
      [code, out] = e instanceof HttpError ? [e.code, e.body] : [e instanceof SyntaxError ? 400 : 500, { detail: String(e.message) }];
    }
    if (out && out.data instanceof Buffer) {
      res.writeHead(code, { 'Content-Type': out.type || 'application/octet-stream', Connection: 'close' });
      return res.end(out.data);
    }
    // a fresh connection per call, so OkHttp reports a 407 (username taken) as "...(407)...", which EditProfileActivity reads
    res.writeHead(code, { 'Content-Type': 'application/json', Connection: 'close' });
    res.end(toJson(out));
  });
}).listen(PORT, () => console.log('REST server listening on http://localhost:' + PORT + '/'));
