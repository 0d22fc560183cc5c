// Stand-in for the booking API server: the data json-server 0.17.4 serves and keeps in memory.
// POST appointments/{id}/payments records a payment request; nothing is marked paid.
const b1 = {id: "b1", name: "Studio Aurora", address: "12 Market Street", phone: "+15550101"};
const b2 = {id: "b2", name: "Blue Comb Barbers", address: "4 Harbour Road", phone: "+15550202"};
const ana = {id: "p1", name: "Ana"}, leo = {id: "p2", name: "Leo"};
const cut = {id: "s1", name: "Haircut", bookable: true}, perm = {id: "s3", name: "Perm", bookable: false};
const upcoming = {paid: false, upcoming: true, payable: true, cancelable: true, cancelled: false};
const past = {paid: false, upcoming: false, payable: false, cancelable: false, cancelled: false};

module.exports = () => ({
  appointments: [
    {id: "1", business: b1, professional: ana, service: cut, schedule: {date: "2026-12-20", time: "10:00"}, price: 25, ...upcoming},
    {id: "2", business: b2, professional: leo, service: cut, schedule: {date: "2026-12-21", time: "16:30"}, price: 18, ...upcoming},
    {id: "3", business: b1, professional: leo, service: {id: "s2", name: "Colour", bookable: true},
      schedule: {date: "2026-12-28", time: "12:00"}, price: 60, ...upcoming},
    {id: "4", business: b1, professional: ana, service: cut, schedule: {date: "2026-11-02", time: "11:00"}, price: 25, ...past, paid: true},
    {id: "5", business: b2, professional: leo, service: perm, schedule: {date: "2026-10-15", time: "09:30"}, price: 70, ...past, cancelled: true}
  ],
  payments: []
});
